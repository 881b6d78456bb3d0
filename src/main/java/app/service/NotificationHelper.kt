/*
 * Keeps the service's foreground notification in step with its LifecycleState. start creates the
 * channel and puts the service in the foreground, startUpdates reposts the notification on each
 * state change, and close removes it. The closed flag stops state changes that arrive after close
 * from posting it again.
 */
package app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.constant.LifecycleState
import codes.greenstudio.vault1.Application
import codes.greenstudio.vault1.R

/**
 * The service's foreground notification, showing whether the service is connecting or connected.
 */
class NotificationHelper(
    private val state: MutableLiveData<LifecycleState>,
    private val service: Service,
) {
    /**
     * It starts true, so state changes before start post nothing. Volatile makes a write on one
     * thread visible to the observer on another.
     */
    @Volatile
    private var closed = true
    private val updates = Observer<LifecycleState> { if (!closed) show() }

    fun start() {
        closed = false
        // Creating a channel that already exists only updates it, so calling start again does not
        // fail.
        Application.notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL, service.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW)
        )
        service.startForeground(ID, build())
    }

    fun show() {
        Application.notificationManager.notify(ID, build())
    }

    fun startUpdates() {
        state.observeForever(updates)
    }

    fun close() {
        closed = true
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        Application.notificationManager.cancel(ID)
    }

    private fun build(): Notification = Notification.Builder(service, CHANNEL)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(service.getString(R.string.app_name))
        .setContentText(service.getString(if (state.value == LifecycleState.Started) R.string.status_started else R.string.status_starting))
        .setOngoing(true)
        .build()

    companion object {
        private const val ID = 1
        private const val CHANNEL = "service"
    }
}
