/*
 * Turns peer connection events into JavaScript call strings of the form `Panama.<name>(...)` and
 * passes each one to the `CallExecutor`. Every method builds its call in a `StringBuilder`. String
 * arguments go through the escaping helpers, while numbers and booleans are appended as they are.
 * The `...WithComma` helpers put a comma after every argument but the last, which is followed by
 * `");"`. All methods but `onOfferReceived` hand the string to `execute` and return nothing;
 * `onOfferReceived` suspends on `executeString` and reads the reply as a boolean.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.context.bean.DnaBean
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.appendEscapeString
import io.dravoza.dna.core.utils.appendEscapeStringWithComma
import io.dravoza.dna.core.utils.appendWithComma
import io.dravoza.dna.core.utils.encodeAndAppend
import io.dravoza.dna.schemas.P2PProtocolMessages

/**
 * This class defines all the listeners associated with a peer.
 * Each event is forwarded to the JS layer as a `Panama.*` call through the [CallExecutor].
 */
@DnaBean
class PeerConnectionHandler(private val callExecutor: CallExecutor) {

    fun onBufferAmountLow(connectionId: String) {
        // Sends the escaped connection id as the only argument.
        val call = StringBuilder("Panama.onBufferAmountLow(")
        call.appendEscapeString(connectionId)
        call.append(");")
        callExecutor.execute(call.toString())
    }

    fun onChunk(connectionId: String,
                binaryDataId: String,
                requestId: Short,
                chunkIndex: Short,
                headerSize: Int,
                chunkSize: Int) {
        val call = StringBuilder("Panama.onChunk(")
        // The argument order here is the order the JS handler receives. `chunkSize` is last and
        // uses plain `append`, so no comma comes before the closing parenthesis.
        call.appendEscapeStringWithComma(connectionId)
                .appendEscapeStringWithComma(binaryDataId)
                .appendWithComma(requestId)
                .appendWithComma(chunkIndex)
                .appendWithComma(headerSize)
                .append(chunkSize).append(");")
        callExecutor.execute(call.toString())
    }

    fun onChunkMissed(connectionId: String, requestId: Short, chunkIndex: Short) {
        // Sends the connection id first and the chunk index last, with the request id between
        // them.
        val call = StringBuilder("Panama.onChunkMissed(")
        call.appendEscapeStringWithComma(connectionId)
                .appendWithComma(requestId)
                .appendWithComma(chunkIndex)
                .append(");")
        callExecutor.execute(call.toString())
    }

    fun onChunkRequestMessage(connectionId: String, chunksRequest: P2PProtocolMessages.ChunksRequest, index: Int) {
        val call = StringBuilder("Panama.onChunkRequestMessage(")
        // `chunkBatch` is the only message field that is escaped as a string; `track`, `segment`,
        // `requestId` and `isSafe` are appended raw. The caller's `index` closes the list.
        call.appendEscapeStringWithComma(connectionId)
                .appendWithComma(chunksRequest.track)
                .appendWithComma(chunksRequest.segment)
                .appendWithComma(chunksRequest.requestId)
                .appendEscapeStringWithComma(chunksRequest.chunkBatch)
                .appendWithComma(chunksRequest.isSafe)
                .append(index).append(");")
        callExecutor.execute(call.toString())
    }

    fun onConnectionDeclined(remotePeerId: String) {
        // The JS function name drops the `on` prefix that the Kotlin method has, as do
        // `connectionFailed`, `connectionOpened`, `connectionTimeout` and `offerReceived`.
        val call = StringBuilder("Panama.connectionDeclined(")
        call.appendEscapeString(remotePeerId)
        call.append(");")
        callExecutor.execute(call.toString())
    }

    fun onConnectionFailed(remotePeerId: String) {
        val call = StringBuilder("Panama.connectionFailed(")
        call.appendEscapeString(remotePeerId)
        call.append(");")
        callExecutor.execute(call.toString())
    }

    fun onConnectionOpen(connectionId: String,
                         remotePeerId: String,
                         protocolVersion: Version,
                         isWebRTCInitiator: Boolean,
                         creationTime: Long) {
        val call = StringBuilder("Panama.connectionOpened(")
        // The JS order differs from the parameter order: `creationTime` comes before
        // `isWebRTCInitiator`, and the version is sent as its escaped `toString` text.
        call.appendEscapeStringWithComma(connectionId)
                .appendEscapeStringWithComma(remotePeerId)
                .appendEscapeStringWithComma(protocolVersion.toString())
                .appendWithComma(creationTime)
                .append(isWebRTCInitiator)
                .append(");")
        callExecutor.execute(call.toString())
    }

    fun onConnectionTimeout(remotePeerId: String) {
        val call = StringBuilder("Panama.connectionTimeout(")
        call.appendEscapeString(remotePeerId)
        call.append(");")
        callExecutor.execute(call.toString())
    }

    fun onDisconnect(connectionId: String) {
        val call = StringBuilder("Panama.onDisconnect(")
        call.appendEscapeString(connectionId)
        call.append(");")
        callExecutor.execute(call.toString())
    }

    fun onGatheredStats(connectionId: String, details: String) {
        val call = StringBuilder("Panama.onGatheredStats(")
        // `details` goes through `encodeAndAppend` instead of the escaping helpers. Since it is
        // the last argument, no comma follows it.
        call.appendEscapeStringWithComma(connectionId)
                .encodeAndAppend(details)
                .append(");")
        callExecutor.execute(call.toString())
    }

    fun onHasSegmentRequestAnswerMessage(connectionId: String, hasSegmentAnswer: P2PProtocolMessages.HasSegmentAnswer, index: Int) {
        val call = StringBuilder("Panama.onSegmentRequestAnswerMessage(")
        // The nested `segmentInfo` fields are flattened into five positional values, followed by
        // `isPushed` and `index`, for eight arguments in all with the connection id. The JS name
        // has no `Has`.
        call.appendEscapeStringWithComma(connectionId)
                .appendWithComma(hasSegmentAnswer.segmentInfo.track)
                .appendWithComma(hasSegmentAnswer.segmentInfo.segment)
                .appendWithComma(hasSegmentAnswer.segmentInfo.size)
                .appendWithComma(hasSegmentAnswer.segmentInfo.hash)
                .appendWithComma(hasSegmentAnswer.segmentInfo.isTrusted)
                .appendWithComma(hasSegmentAnswer.isPushed)
                .append(index).append(");")
        callExecutor.execute(call.toString())
    }

    fun onHasSegmentRequestMessage(connectionId: String, hasSegmentRequest: P2PProtocolMessages.HasSegmentRequest, index: Int) {
        val call = StringBuilder("Panama.onSegmentRequestMessage(")
        // Sends the connection id, track and segment from the request, then the caller's `index`.
        call.appendEscapeStringWithComma(connectionId)
                .appendWithComma(hasSegmentRequest.track)
                .appendWithComma(hasSegmentRequest.segment)
                .append(index).append(");")
        callExecutor.execute(call.toString())
    }

    fun onHeartbeatMessage(connectionId: String, heartbeat: P2PProtocolMessages.Heartbeat, index: Int) {
        val call = StringBuilder("Panama.onHeartbeatMessage(")
        // Only the track is taken from the heartbeat; the caller's `index` follows it.
        call.appendEscapeStringWithComma(connectionId)
                .appendWithComma(heartbeat.track)
                .append(index).append(");")
        callExecutor.execute(call.toString())
    }

    fun onInfoMessage(connectionId: String, info: P2PProtocolMessages.Info, index: Int) {
        val call = StringBuilder("Panama.onInfoMessage(")
        // All five text fields of `info` are escaped. The raw protocol version is rebuilt with
        // `Version.from` so the JS side gets the same text form as in `connectionOpened`.
        call.appendEscapeStringWithComma(connectionId)
                .appendEscapeStringWithComma(info.platform)
                .appendEscapeStringWithComma(info.property)
                .appendEscapeStringWithComma(info.uaName)
                .appendEscapeStringWithComma(info.uaOs)
                .appendEscapeStringWithComma(info.analyticsToken)
                .appendEscapeStringWithComma(Version.from(info.p2PProtocolVersion).toString())
                .append(index).append(");")
        callExecutor.execute(call.toString())
    }

    suspend fun onOfferReceived(offer: String): Boolean {
        // This is the only call whose JS result is read back, which is why the method suspends.
        val call = StringBuilder("Panama.offerReceived(")
        call.appendEscapeString(offer)
        call.append(");")

        // A null reply gives false. `toBoolean` is true only for the text "true" in any letter
        // case, so any other reply also gives false.
        return callExecutor.executeString(call.toString())?.toBoolean() ?: false
    }
}
