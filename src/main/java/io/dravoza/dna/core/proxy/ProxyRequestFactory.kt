/*
 * Converts an incoming ProxyRequest into an OkHttp GET aimed at the upstream target.
 * TargetUrlManager forges the URL, using either its regular or its manifest variant. Both builders
 * share mapHeaders, which copies the client headers across after filtering them.
 */
package io.dravoza.dna.core.proxy

import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.proxy.server.ProxyRequest
import io.dravoza.dna.core.utils.AdditionalHttpHeader
import io.dravoza.dna.core.utils.HttpHeaderValidator
import okhttp3.Headers
import okhttp3.Request

internal class ProxyRequestFactory(
    private val targetUrlManager: TargetUrlManager
) {

    /**
     * Differs from buildManifestRequest only in calling forgeTargetUrl instead of
     * forgeManifestTargetUrl.
     */
    fun buildRegularRequest(request: ProxyRequest): Request {
        val url = targetUrlManager.forgeTargetUrl(request.uri, request.queryParameterString)
        val headers = mapHeaders(request.headers)

        return Request.Builder().get().url(url).headers(headers).build()
    }

    fun buildManifestRequest(request: ProxyRequest): Request {
        val url = targetUrlManager.forgeManifestTargetUrl(request.uri, request.queryParameterString)
        val headers = mapHeaders(request.headers)

        return Request.Builder().get().url(url).headers(headers).build()
    }

    /**
     * Null values are skipped. Keys rejected by isNotHost or isNotAcceptEncoding are dropped. The
     * key matched by isPanamaAdditionalHeaders is expanded into the tag pairs decoded from its
     * value, and every other key is copied unchanged.
     */
    private fun mapHeaders(map: Map<String, String?>): Headers {
        return Headers.Builder().apply {
            map.keys.forEach { key ->
                map[key]?.let { value ->
                    try {
                        when {
                            HttpHeaderValidator.isNotHost(key) && HttpHeaderValidator.isNotAcceptEncoding(key) -> {
                                when {
                                    HttpHeaderValidator.isPanamaAdditionalHeaders(key) -> {
                                        AdditionalHttpHeader.decodeAdditionalHeaders(value) { tagName, tagValue ->
                                            add(tagName, tagValue)
                                        }
                                    }
                                    else -> add(key, value)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (Logger.shouldLog(LogLevel.WARNING)) {
                            val log = Logger.logBuilder.makeFullLog(
                                LogLevel.WARNING,
                                "Header $key value invalid $value",
                                e,
                                arrayOf(LogScope.PROXY)
                            )
                            Logger.sink.write(LogLevel.WARNING, "[DNA]", log)
                        }
                    }
                }
            }
        }.build()
    }
}
