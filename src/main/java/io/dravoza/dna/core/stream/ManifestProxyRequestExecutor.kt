/*
 * Serves manifest requests that reach the local proxy. It accepts urls that the stream format
 * recognises as manifests, rebuilds each request through ProxyRequestFactory, fetches the body as
 * text and writes a reply to the client stream. Successful bodies go to ManifestService as either
 * main or playlist manifests, and the text it returns is sent instead of the fetched one.
 * Redirects are relayed with a possibly rewritten Location header, and any other status is relayed
 * unchanged.
 */
package io.dravoza.dna.core.stream

import android.net.Uri
import io.dravoza.dna.core.context.config.StreamFormat
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.proxy.ProxyRequestExecutor
import io.dravoza.dna.core.proxy.ProxyRequestFactory
import io.dravoza.dna.core.proxy.TargetUrlManager
import io.dravoza.dna.core.proxy.server.ProxyRequest
import io.dravoza.dna.core.proxy.server.keepAlive
import io.dravoza.dna.core.proxy.server.sendText
import io.dravoza.dna.core.utils.loadStringCancellably
import io.dravoza.dna.core.utils.relative
import io.dravoza.dna.core.utils.schemeHostPortCanonical
import okhttp3.Call
import java.io.OutputStream

internal class ManifestProxyRequestExecutor(
    private val callFactory: Call.Factory,
    private val manifestService: ManifestService,
    private val proxyRequestFactory: ProxyRequestFactory,
    private val targetUrlManager: TargetUrlManager,
    private val streamFormat: StreamFormat
) : ProxyRequestExecutor {

    /**
     * Routing depends only on the stream format's manifest url check; the request method and
     * headers are not considered.
     */
    override fun accept(url: String): Boolean {
        return streamFormat.isManifestUrl(url)
    }

    /**
     * Returns the value of the sendText call in whichever branch matches the response status.
     */
    override suspend fun execute(request: ProxyRequest, stream: OutputStream): Boolean {
        val okhttpRequest = proxyRequestFactory.buildManifestRequest(request)

        val call = callFactory.newCall(okhttpRequest)
        if (Logger.shouldLog(LogLevel.DEBUG)) {
            val log = Logger.logBuilder.makeFullLog(
                LogLevel.DEBUG,
                "Request -> ${call.request()}",
                null,
                arrayOf(LogScope.HTTP)
            )
            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
        }

        val response = call
            .loadStringCancellably()

        return when (response.code) {
            in 200..299 -> {
                // Uses the url of the request actually sent, not the client's proxy url, for both
                // the main-manifest lookup and the services below.
                val isMainManifest = targetUrlManager.isMainManifest(okhttpRequest.url())

                // A null body skips rewriting and null content is sent; otherwise the service's
                // returned text replaces the fetched manifest.
                val modifiedContent = response.body?.let { body ->
                    if (!isMainManifest) {
                        manifestService.loadPlaylistManifest(okhttpRequest.url(), body)
                    } else {
                        manifestService.loadMainManifest(okhttpRequest.url(), body)
                    }
                }
                stream.sendText(
                    request.keepAlive(),
                    response.code,
                    response.headers,
                    response.mediaType,
                    modifiedContent
                )
            }
            // Only 301 and 302 are handled here; other redirect codes such as 307 fall through to
            // the relay branch below.
            302, 301 -> {
                // Same-origin absolute redirects are rewritten to relative ones so they stay on the proxy
                val modHeaders = runCatching {
                    // A missing Location header throws here, and runCatching turns that into the
                    // warning below, so the original headers are sent.
                    val locationStr = response.headers.get("Location")!!
                    val targetUri = Uri.parse(locationStr)

                    // For example, a Location with the same scheme, host and port as the response
                    // url is replaced by its relative form, while a Location on another host, or
                    // one that is already relative, yields null and the original headers are kept.
                    if (targetUri?.isAbsolute == true && response.url.schemeHostPortCanonical() == targetUri.schemeHostPortCanonical()) {
                        val relativeLocationStr = targetUri.relative().toString()
                        if (Logger.shouldLog(LogLevel.DEBUG)) {
                            val log = Logger.logBuilder.makeFullLog(
                                LogLevel.DEBUG,
                                "Manifest redirect rewriting Location header for url ${response.url} from $locationStr to $relativeLocationStr",
                                null,
                                arrayOf(LogScope.HTTP, LogScope.MEDIA)
                            )
                            Logger.sink.write(LogLevel.DEBUG, "[DNA]", log)
                        }
                        response.headers.newBuilder().set("Location", relativeLocationStr).build()
                    }
                    else null
                }.onFailure {
                    if (Logger.shouldLog(LogLevel.WARNING)) {
                        val log = Logger.logBuilder.makeFullLog(
                            LogLevel.WARNING,
                            "Failed to rewrite manifest redirect Location header for url ${response.url} -> ${it.localizedMessage}",
                            null,
                            arrayOf(LogScope.HTTP, LogScope.MEDIA)
                        )
                        Logger.sink.write(LogLevel.WARNING, "[DNA]", log)
                    }
                }.getOrNull() ?: response.headers

                // The redirect body is sent as fetched and never passes through ManifestService.
                stream.sendText(
                    request.keepAlive(),
                    response.code,
                    modHeaders,
                    response.mediaType,
                    response.body
                )
            }
            else -> {
                // Error and other statuses are relayed with their original headers and body.
                stream.sendText(
                    request.keepAlive(),
                    response.code,
                    response.headers,
                    response.mediaType,
                    response.body
                )
            }
        }
    }
}
