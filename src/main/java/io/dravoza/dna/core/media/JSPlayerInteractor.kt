/*
 * Exposes buffer-target access and track-switch notices to JavaScript as WebView bridge methods.
 * Each method uses runBlocking, so the calling bridge thread waits until the suspend call
 * finishes. Caught failures go to the ErrorAggregator instead of reaching JavaScript, and track
 * switches feed the average that BitrateReporter reports.
 */
package io.dravoza.dna.core.media

import android.webkit.JavascriptInterface
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.error.ErrorAggregator
import io.dravoza.dna.core.js.PanamaInteractor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import kotlinx.coroutines.runBlocking

@DnaBean
internal class JSPlayerInteractor(private val playerWrapper: PlayerWrapper, private val errorAggregator: ErrorAggregator, private val bitrateReporter: BitrateReporter) : PanamaInteractor {

    @JavascriptInterface
    fun getBufferTarget(): Double {
        // Catches Throwable rather than only Exception, and answers 0.0 when the read fails.
        return runBlocking {
            try {
                playerWrapper.getBufferTarget()
            } catch (throwable: Throwable) {
                errorAggregator.error(throwable)
                0.0
            }
        }
    }

    @JavascriptInterface
    fun setBufferTarget(bufferTarget: Double) {
        runBlocking {
            try {
                val level = LogLevel.DEBUG
                // The log text is built only when DEBUG logging is enabled.
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(level, "[BUFFER] BufferTarget -> $bufferTarget", null, arrayOf(LogScope.MEDIA))
                    Logger.sink.write(level, "[DNA]", log)
                }
                playerWrapper.setBufferTarget(bufferTarget)
            } catch (e: Exception) {
                errorAggregator.error(e)
            }
        }
    }

    @JavascriptInterface
    fun onTrackSwitched(bitrate: Double) {
        runBlocking {
            try {
                // Uses the same level-guarded logging as setBufferTarget, tagged with the MEDIA
                // scope.
                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(level, "Track switched -> ${bitrate}bps", null, arrayOf(LogScope.MEDIA))
                    Logger.sink.write(level, "[DNA]", log)
                }
                bitrateReporter.update(bitrate)
            } catch (e: Exception) {
                errorAggregator.error(e)
            }
        }
    }

    /**
     * The name this interactor reports through the PanamaInteractor contract.
     */
    override fun name(): String {
        return "PlayerInteractor"
    }

}
