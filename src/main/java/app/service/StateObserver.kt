/*
 * Suspends until the owner's service job completes, without cancelling that job.
 */
package app.service

class StateObserver(private val owner: ServiceState) {
    suspend fun run() {
        owner.service.join()
    }
}
