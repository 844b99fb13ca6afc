/*
 * Destination for log lines, receiving the level and tag with each message.
 */
package io.dravoza.dna.core.log

/**
 * Receives every log line that passes Logger.shouldLog.
 */
interface LogSink {
    fun write(logLevel: LogLevel, tag: String, message: String)
}
