/*
 * Answers IService transactions and fans state changes out to the registered callbacks. The
 * constructor observes the state LiveData forever, so it must run on the main thread. Each change
 * launches a broadcast that runs the work through a BroadcastDispatcher built on this binder.
 */
package codes.greenstudio.vault1.bg

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteCallbackList
import androidx.lifecycle.MutableLiveData
import app.constant.LifecycleState
import app.methods.IService
import app.methods.IServiceCallback
import app.methods.ServiceCallbackStub
import app.service.BroadcastDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The service's end of IService, with the codes ServiceProxy writes: 1 getStatus, 2 removeCallback,
 * 3 addCallback. Every state change goes to each registered callback.
 */
class ServiceBinder(private val state: MutableLiveData<LifecycleState>) : Binder(), IService {
    /**
     * RemoteCallbackList keys its entries by the binder from asBinder() and drops those whose
     * process dies.
     */
    val callbacks = RemoteCallbackList<IServiceCallback>()
    val broadcastLock = Mutex()

    init {
        state.observeForever { status ->
            broadcast { it.onStateChanged(status.ordinal) }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun broadcast(work: (IServiceCallback) -> Unit) {
        // Main.immediate keeps the broadcasts in the order of the changes.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            BroadcastDispatcher(this@ServiceBinder) { work(it as IServiceCallback) }.dispatch()
        }
    }

    override fun asBinder(): IBinder = this

    /**
     * Requires the state LiveData to hold a value; otherwise this throws.
     */
    override fun getStatus(): Int = state.value!!.ordinal

    override fun addCallback(iServiceCallback: IServiceCallback) {
        callbacks.register(iServiceCallback)
    }

    override fun removeCallback(iServiceCallback: IServiceCallback) {
        callbacks.unregister(iServiceCallback)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes outside 1 to 3, including the interface-descriptor query, go to Binder's default
        // handling before the token check.
        if (code !in 1..3) return super.onTransact(code, data, reply, flags)
        data.enforceInterface("codes.greenstudio.vault1.IService")
        when (code) {
            1 -> {
                // The no-exception header is written before the int, in the order a proxy reads
                // them.
                reply?.writeNoException()
                reply?.writeInt(getStatus())
                return true
            }
            2 -> removeCallback(ServiceCallbackStub().apply { remote = data.readStrongBinder() })
            3 -> addCallback(ServiceCallbackStub().apply { remote = data.readStrongBinder() })
        }
        reply?.writeNoException()
        return true
    }
}
