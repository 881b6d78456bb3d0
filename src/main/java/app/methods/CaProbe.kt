/*
 * Answers a platform-channel call that checks whether a loopback HTTPS endpoint serves an expected
 * fingerprint. It reads the "url" and "fingerprint" arguments, validates them, runs CaFetcher on
 * the IO dispatcher and replies with its boolean result or with a CA_PROBE error.
 */
package app.methods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.net.URL

internal class CaProbe(
    private val callback: MethodChannel.Result,
    private val params: MethodCall,
) {
    suspend fun CoroutineScope.invoke() {
        try {
            // A missing argument makes error() throw, and the catch below turns that into a
            // CA_PROBE error carrying the message.
            val probeUrl = params.argument<String>("url") ?: error("Missing probe URL");
            val fingerprint = params.argument<String>("fingerprint") ?: error("Missing fingerprint");

            // URL.port is -1 when the URL has no explicit port, so the check below only passes
            // when a port is given.
            val url = URL(probeUrl);

            // Only loopback HTTPS probes under /ca-trust/ with a 64-character fingerprint are accepted
            require(
                (url.protocol == "https")
                        && (url.host == "127.0.0.1")
                        && (url.port > 0)
                        && (url.path.startsWith("/ca-trust/"))
                        && (fingerprint.length == 64)
            )

            val reachable = withContext(Dispatchers.IO) {
                // run makes the fetcher a receiver alongside the withContext scope, which the
                // member extension invoke needs.
                CaFetcher(url, fingerprint).run {
                    invoke()
                }
            }

            // A mismatch, non-200 reply or failed handshake is reported as success(false), not as
            // an error.
            callback.success(reachable)
        } catch (e: Exception) {
            callback.error("CA_PROBE", e.message, null);
        }
    }
}
