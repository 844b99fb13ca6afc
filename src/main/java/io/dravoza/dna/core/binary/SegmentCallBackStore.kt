/*
 * Keeps the in-flight SegmentCall for each request id in a concurrent map. A new call with the
 * same id displaces the old one, which is logged and overridden. close cancels every stored call
 * before emptying the map.
 */
package io.dravoza.dna.core.binary

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

import java.util.concurrent.ConcurrentHashMap

@DnaBean
internal class SegmentCallBackStore : AutoCloseable {

    private val callbackStore = ConcurrentHashMap<String, SegmentCall>()

    fun putOrReplace(key: String, callBack: SegmentCall): SegmentCall? =
        callbackStore.put(key, callBack)?.also {
            val level = LogLevel.DEBUG
            if (Logger.shouldLog(level)) {
                val log = Logger.logBuilder.makeFullLog(
                    level,
                    "[SEGMENT] Segment overridden -> $it",
                    null,
                    arrayOf(LogScope.BINARY, LogScope.P2P, LogScope.JS)
                )
                Logger.sink.write(level, "[DNA]", log)
            }
            it.override()
        }

    /**
     * Lookup and removal happen in one step, so only one caller can obtain a given call.
     */
    fun getAndRemove(key: String): SegmentCall? = callbackStore.remove(key)

    override fun close() {
        callbackStore.values.forEach(SegmentCall::cancel)
        callbackStore.clear()
    }

}
