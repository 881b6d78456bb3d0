package app.methods

import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException

internal class CaFetcher(
    private val url: URL,
    private val expectedFingerprint: String,
) {
    // True only when the endpoint answers 200 with a body equal to the expected fingerprint
    suspend fun CoroutineScope.invoke(): Boolean {
        val conn = url.openConnection(Proxy.NO_PROXY) as HttpsURLConnection

        // Each timeout is 5000 ms, so a stalled probe takes about 10 s at most.
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        // A redirect returns its 3xx code and yields false, never another host's answer.
        conn.instanceFollowRedirects = false

        return try {
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream.bufferedReader().use {
                    it.readText() == expectedFingerprint
                }
            } else {
                false
            }
        } catch (error: SSLHandshakeException) {
            // A failed handshake counts as a negative result
            false
        } finally {
            // Timeouts and other IO errors propagate to the caller after this runs.
            conn.disconnect()
        }
    }
}
