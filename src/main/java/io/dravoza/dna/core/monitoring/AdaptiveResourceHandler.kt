/*
 * Forwards P2P control requests from the watchers to script execution. Each method first logs a
 * DEBUG message under the WATCHDOG scope, then passes a fixed call string to callExecutor. The
 * handler keeps no state, so repeated calls each execute the script again.
 */
package io.dravoza.dna.core.monitoring

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

@DnaBean
class AdaptiveResourceHandler(private val callExecutor: CallExecutor) {

    /**
     * BatteryWatcher calls this when the threat level drops back to LOW after a suspension.
     */
    fun activeP2P() {
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        // Checking the level first means the log text is only built when DEBUG output is enabled.
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "Enable P2P", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
        callExecutor.execute("Panama.activeP2P();")
    }

    /**
     * BatteryWatcher calls this on the first HIGH reading while P2P is active.
     */
    fun suspendP2P() {
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "Disable P2P", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
        callExecutor.execute("Panama.suspendP2P();")
    }

    /**
     * CpuWatcher calls this on every HIGH reading, not only on a change of level.
     */
    fun peerPoolHigh() {
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "PeerPoolHigh event", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
        callExecutor.execute("Panama.peerPoolHigh();")
    }

    fun p2pCacheHigh() {
        val scopes = arrayOf(LogScope.WATCHDOG)
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "P2PCacheHigh event", null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
        callExecutor.execute("Panama.p2pCacheHigh();")
    }
}
