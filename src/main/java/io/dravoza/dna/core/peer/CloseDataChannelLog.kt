/*
 * Writes a debug-level P2P log line naming the remote peer and connection, then closes the channel
 * whether or not debug logging is enabled.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

// Logs the closing at debug level, then closes the channel
internal fun PeerDataChannel.logConnectionClosed(connectionId: String) {
    val scopes = arrayOf(LogScope.P2P)
    val level = LogLevel.DEBUG
    // The level check keeps the message string from being built when debug logging is off.
    if (Logger.shouldLog(level)) {
        val fullLog = Logger.logBuilder.makeFullLog(
            level,
            "[CONNECTION] PeerConnection closed -> remotePeerId:$remotePeerId connectionId:$connectionId",
            null,
            scopes
        )
        Logger.sink.write(level, "[DNA]", fullLog)
    }
    close()
}
