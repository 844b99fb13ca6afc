/*
 * Computes segment hashes when JavaScript asks and reports them back through HashHandler. forge
 * returns at once and runs the hash in a coroutine on the given dispatcher, under
 * dnaCoroutineContext and a shared supervisor. Success and failure both end with a hasherCallback,
 * and a failure carries Int.MIN_VALUE. Successful runs update atomic counters that
 * appendStatsAnalytics reads and resets. close cancels any hash still running.
 */
package io.dravoza.dna.core.binary.hash

import android.webkit.JavascriptInterface
import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.binary.store.BinaryDataStore
import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.PanamaInteractor
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext

@DnaBean
internal class HashInteractor(
    private val hashHandler: HashHandler,
    private val binaryDataStore: BinaryDataStore,
    private val dnaCoroutineContext: CoroutineContext,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : PanamaInteractor, AnalyticsReporter, AutoCloseable {

    /**
     * This is the parent of every forge coroutine. Because it is a SupervisorJob, one failed hash
     * does not cancel the others, and cancelling it in close stops all of them.
     */
    private val supervisor = SupervisorJob()

    /**
     * These count only successful hashes since the last stats report.
     */
    private val hashCheckCounter = AtomicInteger(0)
    private val byteHashed = AtomicLong(0)
    private val timeSpentHashing = AtomicLong(0)

    @JavascriptInterface
    fun forge(binaryDataId: String, size: Int) {
        GlobalScope.launch(dnaCoroutineContext + supervisor + dispatcher) {
            try {
                // A missing id throws here and takes the failure path.
                val binaryData = binaryDataStore.get(binaryDataId)!!

                val start = System.currentTimeMillis()
                val hash = HashFunction.computeHash(binaryData.chunks, size)
                hashHandler.onHashForged(binaryDataId, size, hash)
                // The measured duration covers both hashing and sending the callback to
                // JavaScript.
                val end = System.currentTimeMillis()

                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(
                        level,
                        "[HASH] Hash completed -> " +
                                "binaryData:$binaryData " +
                                "duration:${end - start}",
                        null,
                        arrayOf(LogScope.BINARY, LogScope.JS)
                    )
                    Logger.sink.write(level, "[DNA]", log)
                }

                hashCheckCounter.incrementAndGet()
                byteHashed.addAndGet(size.toLong())
                timeSpentHashing.addAndGet(end - start)
            } catch (e: Exception) {
                val level = LogLevel.DEBUG
                if (Logger.shouldLog(level)) {
                    val log = Logger.logBuilder.makeFullLog(
                        level,
                        "[HASH] Hash failed -> id:$binaryDataId",
                        e,
                        arrayOf(LogScope.BINARY, LogScope.JS)
                    )
                    Logger.sink.write(level, "[DNA]", log)
                }

                // Int.MIN_VALUE tells JavaScript the hash could not be computed, so its request
                // for this id still gets an answer.
                hashHandler.onHashForged(binaryDataId, size, Int.MIN_VALUE)
                // Catching the error here keeps it from propagating. It is still passed to the
                // context's CoroutineExceptionHandler, if dnaCoroutineContext supplies one.
                coroutineContext[CoroutineExceptionHandler]?.handleException(coroutineContext, e)
            }
        }
    }

    override fun name(): String = "HashInteractor"

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        statsPayload.getOrInsertJSONObject("native", "binaryData", "hash").apply {
            // getAndSet(0) makes each report cover only the period since the previous one: two
            // reports after one 1000-byte hash give 1000, then 0.
            put("timeSpentHashing", timeSpentHashing.getAndSet(0))
            put("byteHashed", byteHashed.getAndSet(0))
            put("hashCheckCount", hashCheckCounter.getAndSet(0))
        }
    }

    override fun close() {
        supervisor.cancel()
    }
}
