/*
 * Bridges SegmentCall to JavaScript. Starting a call registers it in SegmentCallBackStore and runs
 * a Panama.getSegment script with the id, the URL and the headers as JSON. Aborting removes the
 * call and runs Panama.abortGetSegment with the id.
 */
package io.dravoza.dna.core.binary

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.encodeAndAppend
import io.dravoza.dna.core.utils.encodeAndAppendWithComma

import org.json.JSONObject

@DnaBean
internal class SegmentHandler(
    private var callExecutor: CallExecutor,
    private val segmentCallBackStore: SegmentCallBackStore
) {
    fun executeGetSegment(segmentCall: SegmentCall) {
        with(segmentCall.segmentRequest) {
            // The script is sent only when no call with this id was stored. When an earlier call
            // is displaced, the store overrides it and no second script is sent, so the new call
            // waits on the request already issued for that id.
            if (segmentCallBackStore.putOrReplace(id, segmentCall) == null) {
                val headersJson = JSONObject(headers).toString()
                val segmentUrl = url.toString()
                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(
                        level,
                        "[SEGMENT] GetSegment sent -> $segmentCall",
                        null,
                        arrayOf(LogScope.BINARY, LogScope.P2P, LogScope.JS)
                    )
                    Logger.sink.write(level, "[DNA]", log)
                }
                callExecutor.execute(buildString {
                    append("Panama.getSegment(")
                    encodeAndAppendWithComma(id)
                    encodeAndAppendWithComma(segmentUrl)
                    encodeAndAppend(headersJson)
                    append(");")
                })
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun abortGetSegment(segmentCall: SegmentCall) {
        with(segmentCall.segmentRequest) {
            // The call is taken out of the store before the abort script runs, so the store no
            // longer holds it for this id.
            segmentCallBackStore.getAndRemove(id)
            val level = LogLevel.DEBUG
            if (Logger.shouldLog(level)) {
                val log = Logger.logBuilder.makeFullLog(
                    level,
                    "[SEGMENT] GetSegment aborted -> $segmentCall",
                    null,
                    arrayOf(LogScope.BINARY, LogScope.P2P, LogScope.JS)
                )
                Logger.sink.write(level, "[DNA]", log)
            }
            callExecutor.execute(buildString {
                append("Panama.abortGetSegment(")
                encodeAndAppend(id)
                append(");")
            })
        }
    }
}
