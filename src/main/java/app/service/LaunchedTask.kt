/*
 * Runs a new IoTask on the IO dispatcher and returns its result.
 */
package app.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchedTask {
    suspend fun run() = withContext(Dispatchers.IO, IoTask())
}
