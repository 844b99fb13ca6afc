/*
 * Answers every request with a redirect to the forged target URL instead of fetching the content
 * through the proxy. accept returns true for any URL, so this executor takes whatever it is
 * offered.
 */
package io.dravoza.dna.core.proxy

import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.proxy.server.ProxyRequest
import io.dravoza.dna.core.proxy.server.keepAlive
import io.dravoza.dna.core.proxy.server.redirect
import java.io.OutputStream

internal class RedirectProxyRequestExecutor(
    private val targetUrlManager: TargetUrlManager
) : ProxyRequestExecutor {

    override suspend fun execute(request: ProxyRequest, stream: OutputStream): Boolean {
        val targetUrl = targetUrlManager.forgeTargetUrl(request.uri, request.queryParameterString).toString()
        if (Logger.shouldLog(LogLevel.INFO)) {
            val log = Logger.logBuilder.makeFullLog(
                LogLevel.INFO,
                "Redirecting request ${request.uri} ===> $targetUrl",
                null,
                arrayOf(LogScope.HTTP, LogScope.PROXY)
            )
            Logger.sink.write(LogLevel.INFO, "[DNA]", log)
        }
        // The client follows the redirect itself, so no upstream call is made here and no
        // analytics are recorded.
        return stream.redirect(request.keepAlive(), targetUrl)
    }

    override fun accept(url: String): Boolean = true
}
