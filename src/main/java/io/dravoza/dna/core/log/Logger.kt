/*
 * Central logging entry point. Every overload funnels into log, which filters by LOG_LEVEL,
 * formats the line with logBuilder and writes it to the replaceable sink under the tag "[DNA]".
 * Messages are passed as lambdas, so their text is built only when the level passes.
 */
package io.dravoza.dna.core.log

object Logger {

    const val TAG = "[DNA]"

    /**
     * The default of ERROR lets only error lines through until this is changed.
     */
    var LOG_LEVEL: LogLevel = LogLevel.ERROR
        set(value) {
            field = value
        }

    val logBuilder = LogBuilder()

    var sink: LogSink = ChunkedSink()

    /**
     * Example: with LOG_LEVEL at INFO (2), WARNING (1) passes and DEBUG (3) is dropped. Setting
     * OFF suppresses everything.
     */
    fun shouldLog(logLevel: LogLevel) = LOG_LEVEL != LogLevel.OFF && logLevel.level <= LOG_LEVEL.level

    fun log(
        logLevel: LogLevel,
        message: () -> Any?,
        throwable: Throwable?,
        scopes: Array<out LogScope>
    ) {
        // The filter runs before message() is invoked, so a dropped line never evaluates its
        // lambda.
        if (!shouldLog(logLevel)) return
        val logAsString = logBuilder.makeFullLog(
            logLevel = logLevel,
            message = message(),
            throwable = throwable,
            scopes = scopes
        )
        sink.write(logLevel, "[DNA]", logAsString)
    }

    fun error(message: () -> String, throwable: Throwable?, vararg scopes: LogScope) {
        log(
            logLevel = LogLevel.ERROR,
            message = message,
            throwable = throwable,
            scopes = scopes
        )
    }

    fun error(message: () -> String, vararg scopes: LogScope) = error(message, null, *scopes)

    /**
     * A null throwable logs nothing and returns null. Otherwise the line is the fixed prefix, " -
     * " and the throwable's message.
     */
    fun error(throwable: Throwable?, vararg scopes: LogScope) = throwable?.let {
        log(
            logLevel = LogLevel.ERROR,
            message = { "ERROR ->>>> " },
            throwable = throwable,
            scopes = scopes
        )
    }

    fun warn(message: () -> String, throwable: Throwable?, vararg scopes: LogScope) = log(
        logLevel = LogLevel.WARNING,
        message = message,
        throwable = throwable,
        scopes = scopes
    )

    fun warn(message: () -> String, vararg scopes: LogScope) = warn(message, null, *scopes)

    fun warn(throwable: Throwable?, scope: LogScope, message: () -> String) = warn(message, throwable, scope)

    fun warn(throwable: Throwable?, vararg scopes: LogScope) = throwable?.let {
        log(
            logLevel = LogLevel.WARNING,
            message = { "WARN ->>>> " },
            throwable = throwable,
            scopes = scopes
        )
    }

    fun info(message: () -> String, throwable: Throwable?, vararg scopes: LogScope) = log(
        logLevel = LogLevel.INFO,
        message = message,
        throwable = throwable,
        scopes = scopes
    )

    fun info(message: () -> String, vararg scopes: LogScope) = info(message, null, *scopes)

    fun debug(message: () -> String, throwable: Throwable?, vararg scopes: LogScope) = log(
        logLevel = LogLevel.DEBUG,
        message = message,
        throwable = throwable,
        scopes = scopes
    )

    fun debug(message: () -> String, vararg scopes: LogScope) = debug(message, null, *scopes)

    /**
     * Putting the scopes first lets callers pass the message as a trailing lambda.
     */
    fun debug(vararg scopes: LogScope, message: () -> String) = debug(message, null, *scopes)

    fun debug(scope: LogScope, throwable: Throwable?, message: () -> String) = debug(message, throwable, scope)

    /**
     * The string is built eagerly by the caller, even when debug output is filtered out.
     */
    fun d(scope: LogScope, message: String) = debug({ message }, scope)
}
