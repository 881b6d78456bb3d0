package app.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes each ListenerStart from NetworkListener's channel; the previous listener is cancelled and
 * waited for, so it is unregistered before the next one registers.
 */
class IoTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var current: ServiceState? = null
        for (start in NetworkListener.channel) {
            current?.let {
                it.service.cancel()
                StateObserver(it).run()
            }
            val state = ServiceState(start, Job(scope.coroutineContext[Job]))
            scope.launch(state.service) { ServiceWatcher(state).run() }
            current = state
        }
    }
}
