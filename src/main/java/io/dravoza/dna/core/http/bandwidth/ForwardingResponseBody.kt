/*
 * Response body that hands type, length and reading to the wrapped body. It reports the transfer
 * to both bandwidth meters once its source is closed.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.dravoza.dna.core.http.bandwidth

import io.dravoza.dna.core.utils.Clock
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

internal class ForwardingResponseBody(
    private val responseBody: ResponseBody,
    private val bandwidthMeter: BandwidthMeterHandler,
    private val startTime: Long,
    private val clock: Clock
) : ResponseBody() {

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        return Okio.buffer(responseBody.source().source())
    }

    /**
     * The report happens after the underlying source closes and uses the declared content length
     * and the time since startTime. Each source() call creates a new wrapper.
     */
    private fun Source.source(): Source {
        return object : ForwardingSource(this) {
            override fun close() {
                super.close()
                bandwidthMeter.onTransferEnd(responseBody.contentLength(), clock.currentTimeMillis() - startTime, BandwidthMeterHandler.Target.BOTH)
            }
        }
    }
}
