/*
 * Observes the owner's receiver on IO. Because observe never returns, use closes the receiver when
 * it throws.
 */
package app.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceWatcher(private val owner: ServiceState) {
    suspend fun run(): Nothing = withContext(Dispatchers.IO) {
        owner.receiver.use { it.observe() }
    }
}
