/*
 * Builds JSON records of signaling traffic, WebRTC peer events, P2P protocol messages, playback
 * state, analytics uploads and HTTP exchanges, and passes them to the logger with the QA scope
 * added. Every entry point goes through forQA, which checks the QA_ENABLED constant and only then
 * hands over the caller's lambda, so no JSON is built while QA is off. The Signaling, P2P, Media
 * and Analytics objects each wrap their fields under one top-level key (signaling, rtc, media,
 * analytics). The HTTP object also supplies an OkHttp interceptor that logs each request under a
 * random id and rebuilds the response around its buffered body.
 */
package io.dravoza.dna.core.log

import android.util.Base64
import io.dravoza.dna.core.PlaybackState
import io.dravoza.dna.core.analytics.ConnectionAnalytics
import io.dravoza.dna.core.analytics.ControlAnalytics
import io.dravoza.dna.core.analytics.EndSessionAnalytics
import io.dravoza.dna.core.analytics.StatsAnalytics
import io.dravoza.dna.core.analytics.SupportAnalytics
import io.dravoza.dna.core.analytics.TrafficAnalytics
import io.dravoza.dna.core.peer.AnswerPeerDataChannel
import io.dravoza.dna.core.peer.OfferPeerDataChannel
import io.dravoza.dna.core.peer.PeerDataChannel
import io.dravoza.dna.core.peer.asChunksRequest
import io.dravoza.dna.core.peer.asHasSegmentAnswer
import io.dravoza.dna.core.peer.asHasSegmentRequest
import io.dravoza.dna.core.peer.asHeartbeat
import io.dravoza.dna.core.peer.asInfo
import io.dravoza.dna.core.peer.getMessageType
import io.dravoza.dna.core.peer.signaling.MessageSerializer
import io.dravoza.dna.core.peer.signaling.RawMessage
import io.dravoza.dna.core.utils.contentType
import io.dravoza.dna.schemas.P2PProtocolMessages
import io.dravoza.dna.schemas.SignalingMessages
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor
import okio.Buffer
import okio.ByteString
import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

@Suppress("MemberVisibilityCanBePrivate")
object QALogging {

    /**
     * Compile-time switch read by both forQA overloads and by the interceptor registration; while
     * false, no QA record is produced and registerQAHTTPInterceptorIfRelevant returns null.
     */
    const val QA_ENABLED = false

    val FAST_QA_SCOPE_ARRAY = arrayOf(LogScope.QA)

    /**
     * Inline so the QA_ENABLED check sits at each call site; the jsonable lambda is noinline
     * because it is passed on to logJSON rather than called here, and it is only passed on when QA
     * is enabled.
     */
    inline fun forQA(logLevel: LogLevel,
                     noinline jsonable: () -> JSONObject,
                     vararg scopes: LogScope) {
        if (QA_ENABLED) {
            // LogScope.QA is always added to the caller's scopes, and building a set drops any
            // repeat, so passing QA explicitly changes nothing.
            val aggrScopes = scopes.toSet() + LogScope.QA
            logJSON(
                fineStructure = jsonable,
                scopes = aggrScopes,
                level = logLevel)
        }
    }

    /**
     * Same gate as the overload above, but also forwards a Throwable to log, which may be null.
     */
    inline fun forQA(logLevel: LogLevel,
                     noinline jsonable: () -> JSONObject,
                     e: Throwable?,
                     vararg scopes: LogScope) {
        if (QA_ENABLED) {
            val aggrScopes = scopes.toSet() + LogScope.QA
            log(logLevel, aggrScopes, e, jsonable)
        }
    }

    //region Signaling
    object Signaling {

        enum class SignalingMsgType(val value: String) {
            OPEN("open"),
            ERROR("error"),
            SEND("send"), // message is about to be sent
            RECV("recv"), // message received
            CLOSE("close"); // signaling connection is being closed

            /**
             * Produces {"signaling":{"type":…,"url":…,"data":…}}, and the data key is left out
             * entirely when data is null; all logSignalingMessage overloads share this shape.
             */
            fun makeWithUrlNData(url: String, data: String?): JSONObject {
                val dic = JSONObject()
                dic.put("type", value)
                dic.put("url", url)
                if (data != null) {
                    dic.put("data", data)
                }
                val top = JSONObject()
                top.put("signaling", dic)
                return top
            }
        }

        /**
         * The data lambda's JSON is stored as its string form, so "data" holds a JSON string
         * rather than a nested object, e.g. "{\"a\":1}". The lambda only runs when QA is enabled.
         */
        fun logSignalingMessage(type: SignalingMsgType,
                                url: String,
                                data: () -> JSONObject) =
            forQA(LogLevel.INFO, {
                type.makeWithUrlNData(url, null).apply {
                    // The object is first built with null data, so the "data" key is absent and is
                    // then added here on the inner "signaling" object.
                    getJSONObject("signaling").put("data", data().toString())
                }
            }, LogScope.SIGNALING)

        fun logSignalingMessage(type: SignalingMsgType,
                                url: String,
                                string: ByteString?) =
            forQA(LogLevel.INFO, {
                // A null ByteString leaves "data" out; a non-null one is decoded by the signaling
                // serializer before logging.
                val dataAsString = string?.let { deserializedMessageAsUTF8JsonString(it) }
                type.makeWithUrlNData(url, dataAsString)
            }, LogScope.SIGNALING)

        fun logSignalingMessage(type: SignalingMsgType,
                                url: String,
                                response: Response?) =
            forQA(LogLevel.INFO, {
                // Calling string() reads and closes the OkHttp body, so the caller cannot read
                // this response body again afterwards; a null response or body is logged as "n/a".
                val messageAsString = response?.body()?.string() ?: "n/a"
                return@forQA type.makeWithUrlNData(url, messageAsString)
            }, LogScope.SIGNALING)

        fun logSignalingMessage(type: SignalingMsgType,
                                url: String,
                                data: String?) =
            forQA(LogLevel.INFO, { type.makeWithUrlNData(url, data) }, LogScope.SIGNALING)

        /**
         * Created on first use, so the serializer is only built once a ByteString signaling
         * message is actually logged with QA enabled.
         */
        private val serializer: MessageSerializer by lazy { createSignalingSerializer() }

        /**
         * The when has no else branch, so a new ConnectionMessage.Type constant makes this stop
         * compiling until it is mapped.
         */
        private fun qaValue(type: SignalingMessages.ConnectionMessage.Type): String {
            return when (type) {
                SignalingMessages.ConnectionMessage.Type.OFFER -> "offer"
                SignalingMessages.ConnectionMessage.Type.ANSWER -> "answer"
                SignalingMessages.ConnectionMessage.Type.UNRECOGNIZED -> "unknown"
            }
        }

        private fun deserializedMessageAsUTF8JsonString(string: ByteString): String {
            // Any exception thrown while deserializing is swallowed and yields null, so malformed
            // signaling bytes never break logging.
            val deserializedMessage: RawMessage? =
                kotlin.runCatching {
                    serializer.deserialize(string)
                }.getOrNull()

            val dic =
                if (deserializedMessage != null) {
                    JSONObject().apply {
                        put("type", qaValue(deserializedMessage.type))
                        put("senderID", deserializedMessage.senderId)
                        put("connectionID", deserializedMessage.connectionId)
                        put("accepted", deserializedMessage.accepted)
                        put("hasSdp", deserializedMessage.sdp != null)
                        // org.json drops the key when the value is null, so "decodedSDPIPV4" only
                        // appears when an SDP is present; hasSdp records that case explicitly.
                        put("decodedSDPIPV4", deserializedMessage.sdp)
                    }
                } else null

            // When deserialization failed, dic is null and Kotlin's toString on a null receiver
            // gives the text "null", which is then logged as the data.
            return dic.toString()
        }

    }
    //endregion

    //region P2P
    object P2P {

        /**
         * These qaEventType extensions map WebRTC and protocol enums to lowercase event strings.
         * Each when lists every constant with no else, so new enum values must be added here
         * before the code compiles.
         */
        fun PeerConnection.IceConnectionState.qaEventType(): String {
            return when (this) {
                PeerConnection.IceConnectionState.NEW -> "new"
                PeerConnection.IceConnectionState.CHECKING -> "checking"
                PeerConnection.IceConnectionState.CONNECTED -> "connected"
                PeerConnection.IceConnectionState.COMPLETED -> "completed"
                PeerConnection.IceConnectionState.FAILED -> "failed"
                PeerConnection.IceConnectionState.DISCONNECTED -> "disconnected"
                PeerConnection.IceConnectionState.CLOSED -> "closed"
            }
        }

        fun PeerConnection.IceGatheringState.qaEventType(): String {
            return when (this) {
                PeerConnection.IceGatheringState.NEW -> "new"
                PeerConnection.IceGatheringState.GATHERING -> "gathering"
                PeerConnection.IceGatheringState.COMPLETE -> "complete"
            }
        }

        fun PeerConnection.SignalingState.qaEventType(): String {
            return when (this) {
                PeerConnection.SignalingState.STABLE -> "stable"
                // Multi-word states use hyphenated names, e.g. HAVE_REMOTE_PRANSWER becomes
                // "have-remote-pr-answer".
                PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> "have-local-offer"
                PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER -> "have-local-pr-answer"
                PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> "have-remote-offer"
                PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER -> "have-remote-pr-answer"
                PeerConnection.SignalingState.CLOSED -> "closed"
            }
        }

        fun DataChannel.State.qaEventType(): String {
            return when (this) {
                DataChannel.State.CONNECTING -> "connecting"
                DataChannel.State.OPEN -> "open"
                DataChannel.State.CLOSING -> "closing"
                DataChannel.State.CLOSED -> "closed"
            }
        }

        /**
         * The "msg" prefixed names become the suffix of the message event type built in
         * EventType.makeMessageEventType.
         */
        fun P2PProtocolMessages.MessageType.qaEventType(): String {
            return when (this) {
                P2PProtocolMessages.MessageType.CHUNK -> "msgChunk"
                P2PProtocolMessages.MessageType.CHUNK_MISSED -> "msgChunkMissed"
                P2PProtocolMessages.MessageType.HEARTBEAT -> "msgHeartbeat"
                P2PProtocolMessages.MessageType.INFO -> "msgInfo"
                P2PProtocolMessages.MessageType.HAS_SEGMENT_REQUEST -> "msgHasSegmentRequest"
                P2PProtocolMessages.MessageType.HAS_SEGMENT_ANSWER -> "msgHasSegmentAnswer"
                P2PProtocolMessages.MessageType.CHUNKS_REQUEST -> "msgChunksRequest"
                P2PProtocolMessages.MessageType.UNRECOGNIZED -> "msgUnknown"
            }
        }

        /**
         * Tags which SDP is being recorded in logSDP; only qaValue reaches the log.
         */
        enum class SDPType(val qaValue: String) {
            LOCAL_NAKED("local_naked"),
            LOCAL_FULL("local_full"),
            REMOTE("remote")
        }

        enum class Role(val value: String) {
            OFFERER("offerer"),
            ANSWERER("answerer")
        }

        /**
         * Any PeerDataChannel that is neither the offer nor the answer subclass is reported as
         * OFFERER, because the else branch returns OFFERER.
         */
        fun role(channel: PeerDataChannel): Role {
            return when(channel) {
                is OfferPeerDataChannel -> Role.OFFERER
                is AnswerPeerDataChannel ->  Role.ANSWERER
                else -> Role.OFFERER
            }
        }

        /**
         * Each logState overload pairs one WebRTC state type with its EventType. The state string
         * is produced inside a lambda, so it is only built when QA is enabled.
         */
        internal fun logState(pdc: PeerDataChannel, state: PeerConnection.IceConnectionState) =
            log(pdc, EventType.ICE_CONNECTION_STATE_CHANGE.value) { state.qaEventType() }

        internal fun logState(pdc: PeerDataChannel, state: PeerConnection.SignalingState) =
            log(pdc, EventType.SIGNALING_STATE_CHANGE.value) { state.qaEventType() }

        internal fun logState(pdc: PeerDataChannel, state: PeerConnection.IceGatheringState) =
            log(pdc, EventType.ICE_GATHERING_STATE_CHANGE.value) { state.qaEventType() }

        internal fun logState(pdc: PeerDataChannel, state: DataChannel.State) =
            log(pdc, EventType.DATA_CHANNEL_STATE_CHANGE.value) { state.qaEventType() }


        internal fun logIceCandidateChange(pdc: PeerDataChannel,
                                           isInsertion: Boolean,
                                           candidate: IceCandidate) {
            // Kept as a lambda so serverUrl and the candidate SDP are only read and serialized
            // when the record is actually built; the result is a JSON string placed in the "value"
            // field.
            val value = {
                JSONObject().run {
                    put("stun", candidate.serverUrl)
                    put("candidate", candidate.sdp)
                    toString()
                }
            }
            // One method covers both directions: isInsertion true logs iceCandidateGenerated and
            // false logs iceCandidateRemoved.
            val type =
                if (isInsertion) EventType.ICE_CANDIDATE_GENERATED.value
                else EventType.ICE_CANDIDATE_REMOVED.value

            log(pdc, type, value)
        }

        internal fun logSDP(pdc: PeerDataChannel, sdpType: SDPType, sdp: String) {
            val value = {
                JSONObject().run {
                    put("type", sdpType.qaValue)
                    put("sdp", sdp)
                    toString()
                }
            }

            log(pdc, EventType.NEW_SDP_SET.value, value)
        }

        /**
         * Common sink for every rtc event. It wraps id, remotePeerId, role, type and value under
         * "rtc". JSONObject.put returns the same object, so each run block yields the JSONObject
         * itself, which the forQA lambda returns.
         */
        private fun log(pdc: PeerDataChannel, type: String, value: () -> String) {
            forQA(LogLevel.INFO, {
                JSONObject().run {
                    put("rtc", JSONObject().run {
                        put("id", pdc.connectionNumber)
                        put("remotePeerId", pdc.remotePeerId)
                        put("role", role(pdc)) // TODO: Check if intentional
                        put("type", type)
                        put("value", value())
                    })
                }
            }, LogScope.P2P)
        }

        //region P2P messages
        internal fun logP2PMessageReceived(pdc: PeerDataChannel, buffer: DataChannel.Buffer) {
            // Received and sent messages share one path; only the send flag differs, and it
            // selects the "rtcRecv" or "rtcSend" prefix.
            logP2PMessageIfRelevant(pdc, send = false, buffer = buffer)
        }

        internal fun logP2PMessageSend(pdc: PeerDataChannel, buffer: DataChannel.Buffer) {
            logP2PMessageIfRelevant(pdc, send = true, buffer = buffer)
        }

        private fun logP2PMessageIfRelevant(pdc: PeerDataChannel,
                                            send: Boolean,
                                            buffer: DataChannel.Buffer) {
            // Text buffers and buffers with no data are skipped. Working on duplicate() gives an
            // independent position and limit over the same bytes, so rewinding and reading here
            // never moves the caller's buffer; without it the channel's reader would see a shifted
            // position.
            buffer
                .takeIf { it.binary }
                ?.data
                ?.duplicate()
                ?.apply { rewind() }
                ?.takeIf { it.remaining() != 0 }
                ?.let {
                    logP2PMessage(pdc, send, it)
                }
        }

        private fun logP2PMessage(chanel: PeerDataChannel,
                                  send: Boolean,
                                  buffer: ByteBuffer) {
            // The message type is read eagerly, because the event type string needs it even when
            // the value lambda is never run.
            val messageType = buffer.getMessageType()

            // The value lambda is evaluated only when QA is enabled. Any exception while parsing
            // or encoding is turned into the text "serialization failed" instead of propagating.
            val value = {
                kotlin.runCatching {

                    val dic = JSONObject().apply {
                        put("type", messageType.qaEventType())
                        when (messageType) {
                            P2PProtocolMessages.MessageType.CHUNK,
                            P2PProtocolMessages.MessageType.CHUNK_MISSED -> {
                                // CHUNK and CHUNK_MISSED headers are read as two little-endian
                                // 16-bit values; e.g. bytes 0x05 0x00 give requestId 5. Setting
                                // the order affects only this duplicate.
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                // field order: reqID:Int16, index:Int16
                                put("requestId", buffer.short)
                                put("index", buffer.short)
                            }
                            P2PProtocolMessages.MessageType.INFO -> {
                                val info = buffer.asInfo()
                                put("analyticsToken", info.analyticsToken)
                                put("platform", info.platform)
                                put("property", info.property)
                                put("uaName", info.uaName)
                                put("uaOs", info.uaOs)
                            }
                            P2PProtocolMessages.MessageType.HAS_SEGMENT_REQUEST -> {
                                val msgHasSegmentRequest = buffer.asHasSegmentRequest()
                                put("segment", msgHasSegmentRequest.segment)
                                put("track", msgHasSegmentRequest.track)
                            }
                            P2PProtocolMessages.MessageType.HAS_SEGMENT_ANSWER -> {
                                val hasSegmentAnswer = buffer.asHasSegmentAnswer()
                                put("hasSegmentInfo", hasSegmentAnswer.hasSegmentInfo())
                                // segmentInfo is only read when the answer reports it as present,
                                // so "segmentInfo" is missing from the record otherwise, while
                                // "hasSegmentInfo" is always written.
                                if (hasSegmentAnswer.hasSegmentInfo()) {
                                    val segmentInfo = hasSegmentAnswer.segmentInfo
                                    val json = JSONObject().apply {
                                        put("isTrusted", segmentInfo.isTrusted)
                                        put("track", segmentInfo.track)
                                        put("segment", segmentInfo.segment)
                                        put("hash", segmentInfo.hash)
                                        put("size", segmentInfo.size)
                                    }
                                    put("segmentInfo", json)
                                }
                            }
                            P2PProtocolMessages.MessageType.CHUNKS_REQUEST -> {
                                val chunksRequest = buffer.asChunksRequest()
                                put("track", chunksRequest.track)
                                put("segment", chunksRequest.segment)
                                put("requestID", chunksRequest.requestId)
                                put("chunkBatch", chunksRequest.chunkBatch)
                                put("isSafe", chunksRequest.isSafe)
                            }
                            P2PProtocolMessages.MessageType.HEARTBEAT -> {
                                put("track", buffer.asHeartbeat().track)
                            }
                            else -> { }
                        }

                        // Every type except CHUNK also gets its bytes attached as Base64 under
                        // "raw"; CHUNK is left out, as the comment below says.
                        when (messageType) {
                            // raw payload is not logged for chunks
                            P2PProtocolMessages.MessageType.CHUNK -> { }
                            else -> {
                                // Rewinding restores the start position after the parsing above,
                                // so the raw dump covers the message from its first byte.
                                buffer.rewind()

                                val bytes: ByteArray
                                // A heap buffer hands over its whole backing array; a direct
                                // buffer has no array, so its bytes from the current position to
                                // the limit are copied out.
                                if (buffer.hasArray()) {
                                    bytes = buffer.array()
                                } else {
                                    bytes = ByteArray(buffer.remaining())
                                    buffer.get(bytes)
                                }

                                // With Base64.DEFAULT the encoded output contains line
                                // breaks.
                                val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
                                put("raw", base64)
                            }
                        }
                    }

                    dic.toString()
                }.getOrElse { "serialization failed" }
            }

            // Computed outside the lambda, e.g. send = true with HEARTBEAT gives
            // "rtcSend.msgHeartbeat", and a received CHUNK gives "rtcRecv.msgChunk".
            val type = EventType.makeMessageEventType(send, messageType)

            // log depends on QA_ENABLED
            log(chanel, type, value)
        }
        //endregion

        private enum class EventType(val value: String) {
            /**
             * The value strings become the "type" field of rtc records built in log.
             */
            ICE_CONNECTION_STATE_CHANGE("iceConnectionStateChange"),  //rtcstate
            SIGNALING_STATE_CHANGE("signalingStateChange"),  //rtcstate
            DATA_CHANNEL_STATE_CHANGE("dataChannelStateChange"),  //rtcstate
            ICE_GATHERING_STATE_CHANGE("iceGatheringStateChange"),  //rtcstate
            ICE_CANDIDATE_GENERATED("iceCandidateGenerated"),
            ICE_CANDIDATE_REMOVED("iceCandidateRemoved"),
            NEW_SDP_SET("newSDPSet");

            companion object {
                /**
                 * Joins the direction and the message name with a dot after an "rtc" prefix; this
                 * is used only for P2P message events.
                 */
                fun makeMessageEventType(send: Boolean, type: P2PProtocolMessages.MessageType) =
                    "rtc${if (send) "Send" else "Recv"}.${type.qaEventType()}"
            }
        }
    }
    //endregion

    //region Media
    object Media {
        /**
         * The when covers every PlaybackState with no else; the labels are capitalized and PAUSING
         * is reported as "Paused".
         */
        fun qaValue(state: PlaybackState): String {
            return when (state) {
                PlaybackState.IDLE -> "Idle"
                PlaybackState.PLAYING -> "Playing"
                PlaybackState.PAUSING -> "Paused"
                PlaybackState.SEEKING -> "Seeking"
                PlaybackState.BUFFERING -> "Buffering"
                PlaybackState.ENDED -> "Ended"
            }
        }

        /**
         * Logs {"media":{"playbackState":"Playing"}} for PLAYING, for example; the lambda runs
         * only when QA is enabled.
         */
        fun logPlaybackState(state: PlaybackState) {
            val jsonable = {
                JSONObject().put("media", JSONObject().put("playbackState", qaValue(state)))
            }
            forQA(LogLevel.INFO, jsonable, LogScope.MEDIA)
        }
    }
    //endregion

    //region Analytics
    object Analytics {
        /**
         * The is checks run in order and the first match wins; any other Analytics subtype is
         * reported as "unknown".
         */
        internal fun toQaValue(analytics: io.dravoza.dna.core.analytics.Analytics): String {
            return when (analytics) {
                is ConnectionAnalytics -> "connection"
                is ControlAnalytics -> "control"
                is EndSessionAnalytics -> "end"
                is StatsAnalytics -> "stats"
                is SupportAnalytics -> "support"
                is TrafficAnalytics -> "traffic"
                else -> "unknown"
            }
        }

        internal fun logAnalytics(type: io.dravoza.dna.core.analytics.Analytics,
                         request: Request) {
            val jsonable = {
                JSONObject().put("analytics",
                    JSONObject().run {
                        put("type", toQaValue(type))
                        // The request body is written out as UTF-8 text. If the request has no
                        // body or reading fails, the value is null and org.json leaves "data" out.
                        put("data", HTTP.RequestBodyBridge.create(request)?.readUTF8())
                    }
                )
            }
            forQA(LogLevel.INFO, jsonable, LogScope.ANALYTICS)
        }
    }
    //endregion

    //region HTTP
    object HTTP {

        /**
         * Lets request and response bodies be handled alike by fillDicWithBody, which only needs
         * the length and the two read forms.
         */
        interface BodyBridge {
            fun contentLength(): Long
            fun readBase64(): String?
            fun readUTF8(): String?
        }

        private fun fillDicWithBody(dic: JSONObject,
                                    contentType: String,
                                    bridge: BodyBridge?) {
            // No bridge or a zero length adds no body fields. A length of -1 (unknown) is not
            // zero, so it continues and counts as under the size limit.
            if (bridge == null || bridge.contentLength() == 0L) {
                return
            }


            dic.put("body-length", bridge.contentLength())

            // Bodies shorter than MAX_BODY_SIZE are read as UTF-8 text. Larger ones, or a failed
            // read, leave directString null and fall through to the encoding choice below.
            val directString: String? =
                if (bridge.contentLength() < MAX_BODY_SIZE) bridge.readUTF8()
                else null

            var addedEncoding = false
            if (directString != null) {
                dic.put("body", directString)
                dic.put("body-encoding", "direct")
                addedEncoding = true
            }

            // For a large body the whole lowercased content type must equal a whitelisted entry to
            // keep it. For example, 50000 bytes of "application/json" is logged as Base64 with
            // encoding "b64", while 50000 bytes of another type gets only the length and encoding
            // "deleted". A small body whose text read failed is also sent as Base64.
            if (!addedEncoding) {
                if (contentType.lowercase(Locale.getDefault()) !in WHITE_LISTED_MTS &&
                    bridge.contentLength() >= MAX_BODY_SIZE
                ) {
                    dic.put("body-encoding", "deleted")
                } else {
                    dic.put("body", bridge.readBase64())
                    dic.put("body-encoding", "b64")
                }
            }
        }

        /**
         * headers.get returns a single value per name, so a header repeated several times appears
         * once in the result.
         */
        private fun headersToJObject(headers: Headers): JSONObject {
            val result = JSONObject()
            for (name in headers.names()) {
                result.put(name, headers.get(name))
            }
            return result
        }

        /**
         * Produces {"type":"Request","id":reqId,"url",…,"method",…,"headers":{…}} plus the body
         * fields from fillDicWithBody; reqId lets a later response record be matched to it.
         */
        private fun requestDicFrom(request: Request, reqId: String): JSONObject {
            val url = request.url().toString()

            val dic = JSONObject()
            dic.put("type", "Request")
            dic.put("id", reqId)
            dic.put("url", url)
            dic.put("method", request.method())
            dic.put("headers", headersToJObject(request.headers()))

            val bridge = RequestBodyBridge.create(request)

            // "N/A" stands in when there is no body or no content type; it is not whitelisted, so
            // a large body of unknown type is marked "deleted".
            val contentType = request.body()?.contentType()?.toString() ?: "N/A"
            fillDicWithBody(dic, contentType, bridge)

            return dic
        }


        /**
         * The response counterpart of requestDicFrom; rematchId should be the id used for the
         * request so the two records can be paired.
         */
        internal fun responseDicFrom(rematchId: String, url: String, response: Response): JSONObject {
            val dic = JSONObject()
            dic.put("type", "Response")
            dic.put("id", rematchId)
            dic.put("url", url)
            dic.put("code", response.code())
            dic.put("headers", headersToJObject(response.headers()))

            val bridge = kotlin.runCatching {
                // peekBody buffers a copy of the body without consuming the original response, so
                // the response can still be read normally; Long.MAX_VALUE places no cap on the
                // copy.
                val body = response.peekBody(Long.MAX_VALUE)

                // An empty peeked body yields no bridge, and any exception while peeking also ends
                // in a null bridge, so the record then carries no body fields.
                if (body.contentLength() == 0L) null
                else object : BodyBridge {
                    override fun contentLength(): Long = body.contentLength()

                    override fun readBase64(): String? =
                        kotlin.runCatching { Base64.encodeToString(body.bytes(), Base64.DEFAULT) }.getOrNull()

                    override fun readUTF8(): String? =
                        kotlin.runCatching { String(body.bytes()) }.getOrNull()
                }
            }.getOrNull()

            val contentType = response.contentType() ?: "N/A"
            fillDicWithBody(dic, contentType, bridge)
            return dic
        }

        //region interceptor

        fun registerQAHTTPInterceptorIfRelevant(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder? {
            // The interceptor is only added while QA is enabled; otherwise nothing is added to the
            // builder and null is returned.
            return if (QA_ENABLED) {
                clientBuilder.addInterceptor(Interceptor { chain ->
                    val reqId: String = UUID.randomUUID().toString()

                    val request = chain.request()
                        .also {
                            // The request is logged before chain.proceed, so it is recorded even
                            // if the call then throws.
                            forQA(LogLevel.INFO, { requestDicFrom(it, reqId) }, LogScope.HTTP)
                        }

                    val result = chain.proceed(request)

                    // readBody consumes the response body, so the response must be rebuilt around
                    // the same bytes; otherwise the caller would receive a body that has already
                    // been read.
                    cloneResponseIfNeeded(result, readBody(result))
                })
            } else null
        }

        /**
         * Loads the whole body into memory and consumes the original stream; returns null when the
         * response has no body.
         */
        fun readBody(response: Response) =
            response.body()?.bytes()

        /**
         * Builds a new response with a body made from the given bytes and the original content
         * type; with null bytes the response is returned unchanged.
         */
        fun cloneResponseIfNeeded(response: Response, body: ByteArray?): Response {
            if (body != null) {
                return response.newBuilder()
                    .body(ResponseBody.create(response.body()?.contentType(), body))
                    .build() ?: response
            } else {
                return response
            }
        }

        //endregion

        class RequestBodyBridge private constructor(private val body: RequestBody) : BodyBridge {
            companion object {
                /**
                 * Returns null for requests without a body, such as a plain GET, which callers
                 * treat as nothing to log.
                 */
                fun create(req: Request): RequestBodyBridge? {
                    val body = req.body() ?: return null
                    return RequestBodyBridge(body)
                }
            }

            override fun contentLength(): Long = body.contentLength()

            /**
             * Each read writes the body into a fresh okio Buffer, so the Base64 and UTF-8 reads do
             * not share a position; a failure while writing gives null.
             */
            override fun readBase64(): String? = runCatching {
                val buffer = Buffer()
                body.writeTo(buffer)
                Base64.encodeToString(buffer.readByteArray(), Base64.DEFAULT)
            }.getOrNull()

            override fun readUTF8(): String? = runCatching {
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8()
            }.getOrNull()
        }

        /**
         * Content types whose bodies are kept as Base64 even at or above MAX_BODY_SIZE; entries
         * are compared with the lowercased full content type string.
         */
        private val WHITE_LISTED_MTS = listOf(
            "application/json",
            "application/vnd.apple.mpegurl",
        )

        /**
         * Size threshold in bytes, compared with contentLength: below it the body is logged as
         * text, and at or above it only whitelisted types are kept.
         */
        private const val MAX_BODY_SIZE = 30000L
    }
    //endregion
}
