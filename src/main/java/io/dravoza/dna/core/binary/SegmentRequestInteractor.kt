/*
 * Receives the JavaScript side's outcome for a proxied segment request and completes the callback
 * waiting in SegmentCallBackStore. On success it looks up the binary data and resumes the callback
 * with it. It then feeds a transfer sample to the bandwidth meter. On failure it resumes the
 * callback with the error code and no data. Any exception in either path goes to ErrorAggregator
 * instead of back across the JavaScript bridge.
 */
package io.dravoza.dna.core.binary

import android.webkit.JavascriptInterface
import io.dravoza.dna.core.binary.store.BinaryDataStore
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.http.bandwidth.BandwidthMeterHandler
import io.dravoza.dna.core.js.PanamaInteractor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

@DnaBean
internal class SegmentRequestInteractor(
    private val binaryDataStore: BinaryDataStore,
    private val segmentCallBackStore: SegmentCallBackStore,
    private val errorAggregator: ErrorAggregator,
    private val bandwidthMeterHandler: BandwidthMeterHandler?
) : PanamaInteractor {

    @JavascriptInterface
    fun onSucceed(
        proxyRequestId: String,
        binaryDataId: String,
        remove: Boolean,
        size: Long,
        offset: Long,
        cdnDuration: Long,
        extraDuration: Long
    ) {
        try {
            // The byte count for the bandwidth sample includes the offset: size 500000 with offset
            // 100000 gives 600000.
            val bytesTotal = size + offset
            // With remove true the entry leaves the store, so later lookups of binaryDataId no
            // longer find it; otherwise it stays for other readers.
            val binaryData =
                if (remove) binaryDataStore.getAndRemove(binaryDataId) else binaryDataStore.get(
                    binaryDataId
                )

            val level = LogLevel.DEBUG
            if (Logger.shouldLog(level)) {
                val log = Logger.logBuilder.makeFullLog(
                    level,
                    "[SEGMENT] GetSegment success -> binaryData:${binaryData}",
                    null,
                    arrayOf(LogScope.BINARY, LogScope.P2P, LogScope.JS)
                )
                Logger.sink.write(level, "[DNA]", log)
            }

            // The response code is left to its default value
            segmentCallBackStore.getAndRemove(proxyRequestId)?.resume(binaryData = binaryData)

            // A null result keeps the JavaScript-supplied cdnDuration, which happens for an empty
            // segment, a missing meter or an estimate of -1.
            val cdnBandwidthBitsPerSeconds = when {
                // "-1" is an undetermined Bandwidth
                size == 0L -> null // Segment was empty
                else -> bandwidthMeterHandler?.pureCdnEstimatedBWBitsPerSecond?.takeIf { it != -1L }
            }

            val totalCdnDuration = if (cdnBandwidthBitsPerSeconds != null) {
                // bits per second / 8000 = bytes per millisecond
                val durationMsWithBw = (size / (cdnBandwidthBitsPerSeconds / 8000.0)).toLong()
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(
                        level,
                        "[BANDWIDTH] Overriding CDN duration using Android side $cdnDuration ms -> $durationMsWithBw ms",
                        null,
                        arrayOf(LogScope.HTTP)
                    )
                    Logger.sink.write(level, "[DNA]", log)
                }
                durationMsWithBw
            } else {
                cdnDuration
            }

            // extraDuration is added to whichever CDN duration was chosen, and the sample always
            // goes to the DEFAULT target.
            val totalDuration = totalCdnDuration + extraDuration
            bandwidthMeterHandler?.onTransferEnd(
                bytesTotal,
                totalDuration,
                BandwidthMeterHandler.Target.DEFAULT
            )
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }

    @JavascriptInterface
    fun onFailure(proxyRequestId: String, code: Int, reason: String) {
        try {
            val level = LogLevel.DEBUG
            if (Logger.shouldLog(level)) {
                val log = Logger.logBuilder.makeFullLog(
                    level,
                    "[SEGMENT] GetSegment failed -> reason:$reason code:$code",
                    null,
                    arrayOf(LogScope.BINARY, LogScope.P2P, LogScope.JS)
                )
                Logger.sink.write(level, "[DNA]", log)
            }
            segmentCallBackStore.getAndRemove(proxyRequestId)?.resume(code, null)
        } catch (e: Exception) {
            errorAggregator.error(e)
        }
    }

    override fun name(): String = "SegmentProxyRequestInteractor"
}
