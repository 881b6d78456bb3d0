/*
 * Sends one call to each item of the binder's callback broadcast while holding the binder's
 * broadcast lock, so dispatches that use this lock run one at a time.
 */
package app.service

import android.os.IInterface

import codes.greenstudio.vault1.bg.ServiceBinder

import kotlinx.coroutines.sync.withLock

class BroadcastDispatcher(
    private val binder: ServiceBinder,
    private val listener: (IInterface) -> Unit,
) {
    suspend fun dispatch() {
        binder.broadcastLock.withLock {
            val count = binder.callbacks.beginBroadcast()
            try {
                repeat(count) { i ->
                    try {
                        listener(binder.callbacks.getBroadcastItem(i))
                    } catch (e: Exception) {
                        // A failing callback must not stop the broadcast to the others.
                    }
                }
            } finally {
                // This runs even if the loop throws, so the broadcast begun above is always
                // finished.
                binder.callbacks.finishBroadcast()
            }
        }
    }
}
