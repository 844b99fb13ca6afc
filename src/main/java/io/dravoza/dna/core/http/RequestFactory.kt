/*
 * Builds OkHttp GET requests whose headers come from a JSON object string. Each key that
 * HttpHeaderValidator.isNotHost accepts becomes a header. Keys flagged by
 * isPanamaAdditionalHeaders are not added as they stand; AdditionalHttpHeader expands their string
 * value into headers through the callback instead.
 */
package io.dravoza.dna.core.http

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.AdditionalHttpHeader
import io.dravoza.dna.core.utils.HttpHeaderValidator
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import org.json.JSONObject

@DnaBean
internal class RequestFactory {

    fun buildGetRequest(url: String, encodedHeaders: String): Request {
        // The double-bang makes a URL that cannot be parsed throw here, so no request is built for
        // it.
        val httpUrl = HttpUrl.parse(url)!!
        return Request.Builder()
            .get()
            .url(httpUrl)
            .headers(buildHeaders(encodedHeaders, httpUrl))
            .build()
    }

    private fun buildHeaders(encodedHeaders: String, url: HttpUrl): Headers {
        val headerBuilder = Headers.Builder()
        // Blank input skips parsing and yields an empty header set.
        if (encodedHeaders.isNotBlank()) {
            // Malformed JSON, or a name or value the header builder rejects, ends parsing with a
            // warning. The headers added before the failure are still returned.
            try {
                val jsonObject = JSONObject(encodedHeaders)

                with(jsonObject.keys()) {

                    forEach { headerKey ->

                        headerKey?.let {
                            if (HttpHeaderValidator.isNotHost(it)) {
                                if (HttpHeaderValidator.isPanamaAdditionalHeaders(it)) {
                                    AdditionalHttpHeader.decodeAdditionalHeaders(jsonObject.getString(it)) { k, v -> headerBuilder.add(k, v)}
                                } else {
                                    headerBuilder.add(it, jsonObject.getString(it))
                                }
                            }
                        }
                    }
                }
            } catch (error: Throwable) {
                Logger.warn(error, LogScope.HTTP) { "Impossible to parse headers [$encodedHeaders]" }
            }
        }
        return headerBuilder.build()
    }

}
