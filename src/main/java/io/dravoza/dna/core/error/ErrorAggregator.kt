/*
 * Sorts reported errors into atomic counters, logs non-network errors and forwards them to a
 * replaceable ErrorFunnel, then writes the counters into a stats payload. Errors enter through
 * error, execute or jsError. Cancellations are dropped, IOExceptions go to per-kind network
 * counters, and everything else is logged, counted as a runtime error and funnelled.
 * appendStatsAnalytics reads every counter through getAndReset. The counters and the JS switch are
 * atomic values shared by the reporting methods and appendStatsAnalytics.
 */
package io.dravoza.dna.core.error

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.log.LogBuilder
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger
import io.dravoza.dna.core.utils.getAndReset
import io.dravoza.dna.core.utils.getOrInsertJSONObject
import io.dravoza.dna.core.utils.increment

import java.io.EOFException
import java.io.IOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.net.ssl.SSLException

import org.json.JSONObject

class ErrorAggregator(defaultErrorFunnel: ErrorFunnel = DefaultErrorFunnel()) : AnalyticsReporter {
    /**
     * Starts as the constructor argument and can be swapped later; processException and jsError
     * read it at each call.
     */
    internal var errorFunnel: ErrorFunnel = defaultErrorFunnel

    internal val jsErrorCount = AtomicInteger(0)
    internal val runtimeErrorCount = AtomicInteger(0)

    /**
     * processIOException increments exactly one of these per network error, picked by the
     * exception's type.
     */
    internal val ioErrorCount = AtomicInteger(0)
    internal val socketErrorCount = AtomicInteger(0)
    internal val protocolErrorCount = AtomicInteger(0)
    internal val dnsErrorCount = AtomicInteger(0)
    internal val invalidContentErrorCount = AtomicInteger(0)
    internal val timeoutErrorCount = AtomicInteger(0)
    internal val sslErrorCount = AtomicInteger(0)

    /**
     * The starting value comes from the configuration default, and setEnableJsFunnel changes it
     * later; it gates only forwarding, not counting or logging.
     */
    private val enableJsFunnel = AtomicBoolean(Configurations.ERROR_FUNNEL_ENABLE_JS.defaultValue)

    /**
     * Every call is counted, and the message is logged at ERROR when the logger allows it. The
     * error is sent to the funnel only while enableJsFunnel is true.
     */
    fun jsError(message: String) {
        jsErrorCount.increment()
        val e = Exception("JSError: $message")
        val scopes = arrayOf(LogScope.MISC)
        val level = LogLevel.ERROR
        if (Logger.shouldLog(level)) {
            val logBuilder: LogBuilder = Logger.logBuilder
            // The throwable argument is null, so the log holds just the prefixed message and no
            // stack trace of the built exception.
            val log = logBuilder.makeFullLog(level, e.message ?: e.toString(), null, scopes)
            Logger.sink.write(level, "[DNA]", log)
        }
        if (enableJsFunnel.get()) {
            errorFunnel.sendException(e)
        }
    }

    fun setEnableJsFunnel(value: Boolean) {
        enableJsFunnel.set(value)
    }

    /**
     * Only the throwable and its immediate cause are checked, so a CancellationException nested
     * two levels deep is still processed.
     */
    fun error(throwable: Throwable) {
        // "filter" JobCancellationException
        if (throwable !is CancellationException && throwable.cause !is CancellationException) {
            processException(throwable)
        }

    }

    /**
     * Catches Exception but not Error, maps it through errorBlock (identity by default), then
     * reports the result; an exception thrown by errorBlock itself propagates to the caller.
     */
    fun execute(errorBlock: (Exception) -> Exception = { it }, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            error(errorBlock(e))
        }
    }

    private fun processException(e: Throwable) {
        if (e is DnaException) {
            // A DnaException wrapping an IOException is counted only as a network error and is
            // neither logged nor sent to the funnel.
            if (e.cause is IOException) {
                processIOException(e.cause as IOException)
            } else {
                val scopes = arrayOf(LogScope.MISC)
                val level = LogLevel.ERROR
                if (Logger.shouldLog(level)) {
                    val logBuilder: LogBuilder = Logger.logBuilder
                    val log = logBuilder.makeFullLog(level, e.message ?: e.toString(), e, scopes)
                    Logger.sink.write(level, "[DNA]", log)
                }
                runtimeErrorCount.increment()
                errorFunnel.sendDnaException(e)
            }
        } else if (e is IOException) {
            // Plain IOExceptions are likewise only counted, never logged or funnelled.
            processIOException(e)
        } else {
            val scopes = arrayOf(LogScope.MISC)
            val level = LogLevel.ERROR
            if (Logger.shouldLog(level)) {
                val logBuilder: LogBuilder = Logger.logBuilder
                val log = logBuilder.makeFullLog(level, e.message ?: e.toString(), e, scopes)
                Logger.sink.write(level, "[DNA]", log)
            }
            runtimeErrorCount.increment()
            errorFunnel.sendException(e)
        }
    }

    private fun processIOException(e: IOException) {
        // The first matching branch wins. For example, an IOException whose cause is an
        // EOFException increments invalidContentErrorCount, while a bare EOFException increments
        // ioErrorCount because only the cause is checked.
        when (e) {
            is SocketException -> socketErrorCount.increment()
            is SocketTimeoutException -> timeoutErrorCount.increment()
            is UnknownHostException -> dnsErrorCount.increment()
            is SSLException -> sslErrorCount.increment()
            is ProtocolException -> protocolErrorCount.increment()
            else -> if (e.cause is EOFException) {
                invalidContentErrorCount.increment()
            } else {
                ioErrorCount.increment()
            }
        }
    }

    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        // The counters are placed in an "exceptions" object under "native", with the network
        // counters nested in a further "network" object.
        val exceptions = statsPayload.getOrInsertJSONObject("native", "exceptions")

        exceptions.put("jsErrorCount", jsErrorCount.getAndReset())
        exceptions.put("runtimeErrorCount", runtimeErrorCount.getAndReset())

        val networkError = exceptions.getOrInsertJSONObject("network")
        networkError.put("socketErrorCount", socketErrorCount.getAndReset())
        networkError.put("protocolErrorCount", protocolErrorCount.getAndReset())
        networkError.put("sslErrorCount", sslErrorCount.getAndReset())
        networkError.put("timeoutErrorCount", timeoutErrorCount.getAndReset())
        networkError.put("dnsErrorCount", dnsErrorCount.getAndReset())
        networkError.put("invalidContentErrorCount", invalidContentErrorCount.getAndReset())
        networkError.put("ioErrorCount", ioErrorCount.getAndReset())
    }
}
