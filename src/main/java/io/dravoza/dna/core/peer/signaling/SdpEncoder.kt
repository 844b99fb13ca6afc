/*
 * Converts SDP text to a compact protobuf Sdp message and back. encode scans the lines and keeps
 * only the ICE username fragment and password, the SHA-256 DTLS fingerprint as raw bytes, and the
 * matching candidates with their addresses packed as bytes. decode rebuilds SDP text from those
 * fields with a random session id, and the setup role follows the message type. Both sides share
 * one address layout: 6 bytes for IPv4 and 18 for IPv6, each ending in a 2-byte big-endian port.
 * decodeIpAddress tells the two apart only by that size.
 */
package io.dravoza.dna.core.peer.signaling

import com.google.protobuf.ByteString
import io.dravoza.dna.core.utils.DefaultRandomService
import io.dravoza.dna.core.utils.RandomService
import io.dravoza.dna.core.utils.deleteLastChar
import io.dravoza.dna.core.utils.getIndexOfLast
import io.dravoza.dna.core.utils.putUnsignedByte
import io.dravoza.dna.core.utils.putUnsignedShort
import io.dravoza.dna.core.utils.unsignedByte
import io.dravoza.dna.core.utils.unsignedShort
import io.dravoza.dna.schemas.SignalingMessages.ConnectionMessage
import io.dravoza.dna.schemas.SignalingMessages.IceCandidate
import io.dravoza.dna.schemas.SignalingMessages.Sdp
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * allIceCandidate picks the candidate pattern once, at construction: ALL_ICE_CANDIDATE when true,
 * the IPv4-only UDP pattern when false. randomService is used only by decode, so injecting one
 * makes its session id reproducible.
 */
internal class SdpEncoder(
    private val randomService: RandomService = DefaultRandomService,
    allIceCandidate: Boolean = true
) {

    companion object {
        private const val PORT_REGEX = "([0-9]{1,5})"
        private const val ALL_ICE_CANDIDATE = ""
        private const val IPV4_ONLY_ICE_CANDIDATE =
            "^a=candidate:.* (?:udp|UDP) .* ([0-9]{1,3}(?:\\.[0-9]{1,3}){3}) ${PORT_REGEX} typ ([a-zA-Z]+)(?: raddr ([0-9]{1,3}(?:\\.[0-9]{1,3}){3}) rport ${PORT_REGEX})?.*(\\r)?"

        private const val IPV4_REGEX = ""
        private const val IPV6_REGEX = ""
        private const val IPV4_PART_COUNT = 4
        private const val IPV6_PART_COUNT = 8
        /**
         * Four octets plus a 2-byte port gives 6 bytes.
         */
        private const val IPV4_ENCODED_SIZE = (IPV4_PART_COUNT + 2)
        /**
         * Eight 16-bit groups plus a 16-bit port gives (8 + 1) * 2 = 18 bytes.
         */
        private const val IPV6_ENCODED_SIZE = (IPV6_PART_COUNT + 1) * 2
    }

    private val iceUfragRegex = "^a=ice-ufrag:(.+)"
        .toRegex()

    private val icePwdRegex = ""
        .toRegex()

    /**
     * Matches only 32 uppercase hex pairs, that is the 32 bytes of a SHA-256 digest, so lowercase
     * fingerprints are not picked up.
     */
    private val fingerprintRegex = "^a=fingerprint:sha-256 ([A-F0-9]{2}(?::[A-F0-9]{2}){31})"
        .toRegex()

    private val udpIceCandRegex = when (allIceCandidate) {
        true -> ALL_ICE_CANDIDATE
        false -> IPV4_ONLY_ICE_CANDIDATE
    }.toRegex()


    @Throws(SdpEncodingException::class)
    fun encode(rawSdp: String): Sdp {
        // Checked outside the try, so blank input keeps its own message and is not wrapped as an
        // unknown failure.
        if (rawSdp.isBlank()) throw SdpEncodingException("Trying to encode blank sdp")

        // Any exception while parsing, such as a NumberFormatException from a port or group, is
        // rethrown as SdpEncodingException with the raw text attached.
        val sdp = try {
            val sdpStr = rawSdp.replace("", "")
            val lines = sdpStr.split("\n".toRegex())

            val sdp = Sdp.newBuilder()

            for (line in lines) {

                if (line.isBlank()) continue

                // The order is ufrag, password, fingerprint, candidate, and continue stops at the
                // first match. A repeated ufrag, password or fingerprint line overwrites the
                // earlier value, while candidates pile up in line order.
                val ufragMatch = iceUfragRegex.find(line)
                if (ufragMatch != null && ufragMatch.groups.isNotEmpty()) {
                    sdp.setIceUfrag(ufragMatch.groupValues[1])
                    continue
                }

                val pwdMatch = icePwdRegex.find(line)
                if (pwdMatch != null && pwdMatch.groups.isNotEmpty()) {
                    sdp.setIcePwd(pwdMatch.groupValues[1])
                    continue
                }

                val fingerprintMatch = fingerprintRegex.find(line)
                if (fingerprintMatch != null && fingerprintMatch.groups.isNotEmpty()) {
                    sdp.setDtlsFingerprint(encodeFingerprint(fingerprintMatch.groupValues[1]))
                    continue
                }

                val candidateMatch = udpIceCandRegex.find(line)
                if (candidateMatch != null && candidateMatch.groups.isNotEmpty()) {
                    sdp.addIceCandidates(
                        buildIceCandidate {
                            setGlobalAddress(
                                encodeIpAddress(candidateMatch.groupValues[1], candidateMatch.groupValues[2])
                            )
                            setCode(sdpStringToIceCode(candidateMatch.groupValues[3]))
                            // Group 4 is null when the line has no raddr/rport part, so a local
                            // address is set only when both are present.
                            candidateMatch.groups[4]?.let {
                                setLocalAddress(encodeIpAddress(it.value, candidateMatch.groupValues[5]))
                            }
                        }
                    )
                }
            }
            sdp
        } catch (e: Exception) {
            throw SdpEncodingException("Impossible to encode SDP for unknown reason", "raw:$rawSdp", e)
        }

        // Candidates are optional here, but decode returns null for a message without any.
        if (sdp.iceUfrag.isEmpty()) throw SdpEncodingException(
            "Trying to encode invalid sdp, IceUfrag missing",
            "Invalid sdp: $rawSdp"
        )
        if (sdp.icePwd.isEmpty()) throw SdpEncodingException(
            "Trying to encode invalid sdp, IcePwd missing",
            "Invalid sdp: $rawSdp"
        )
        if (sdp.dtlsFingerprint.isEmpty()) throw SdpEncodingException(
            "Trying to encode invalid sdp, missing DtlsFingerPrint",
            "Invalid sdp: $rawSdp"
        )
        return sdp.build()
    }

    /**
     * Returns null when any of the three required fields is empty or the candidate list is empty.
     */
    fun decode(type: ConnectionMessage.Type, encodedSdp: Sdp): String? {

        if (encodedSdp.iceUfrag.isEmpty()
            || encodedSdp.icePwd.isEmpty()
            || encodedSdp.dtlsFingerprint.isEmpty()
            || encodedSdp.iceCandidatesCount == 0
        ) {
            return null
        }

        val sid = Math.abs(randomService.nextInt())

        val sb = StringBuilder(300)

        sb.append("").append("").append(sid).append("")
        sb.append("")
                .append("")
                .append("a=group:BUNDLE data\n")
                .append("a=msid-semantic: WMS\n")
                .append("")
                .append("")

        // i gives each candidate its foundation i and priority i + 1, so the first becomes
        // "a=candidate:0 1 udp 1 …". It advances even for a candidate whose address is not
        // written.
        var i = 0

        encodedSdp.iceCandidatesList.forEach { candidate ->

            candidate.globalAddress?.let {
                // The block runs only for a 6- or 18-byte address. Otherwise nothing is written
                // for the candidate except the newline below.
                decodeIpAddress(it) { ipAddress, port ->
                    sb.append("a=candidate:").append(i)
                            .append(" 1 udp ")
                            .append(i + 1)
                            .append(" ").append(ipAddress)
                            .append(" ").append(port).append("")
                            .append(iceCodeToSdpString(candidate.code))

                    // An empty local address makes decodeIpAddress return without calling the
                    // block, so no raddr/rport is written.
                    if (candidate.localAddress != null) {
                        decodeIpAddress(candidate.localAddress) { localAddress, localPort ->
                            sb.append(" raddr ")
                                    .append(localAddress)
                                    .append(" rport ")
                                    .append(localPort)
                        }
                    }
                }
            }

            sb.append('\n')
            i++
        }

        sb.append("a=ice-ufrag:").append(encodedSdp.iceUfrag).append('\n')
                .append("").append(encodedSdp.icePwd).append('\n')
                .append("a=fingerprint:sha-256 ").append(decodeFingerprint(encodedSdp.dtlsFingerprint)).append('\n')
                .append("a=setup:").append(if (type == ConnectionMessage.Type.OFFER) "actpass" else "active").append('\n')
                .append("a=mid:data\n")
                .append("a=sctpmap:5000 webrtc-datachannel 1024\n")

        return sb.toString()
    }

    /**
     * Each colon-separated hex pair becomes one byte: "AB:0F" gives 0xAB, 0x0F. dropLastWhile
     * discards the empty piece a trailing colon would leave.
     */
    private fun encodeFingerprint(fingerprint: String): ByteString {
        val hexArray = fingerprint
                .split(":")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        val buffer = ByteBuffer.allocate(hexArray.size)

        for (hex in hexArray) {
            buffer.putUnsignedByte(hex.toInt(16))
        }

        // Rewinding is needed because copyFrom copies from the current position to the limit, and
        // the puts left the position at the end.
        buffer.rewind()
        return ByteString.copyFrom(buffer)
    }

    private fun decodeFingerprint(encodedFingerprint: ByteString): String {
        // Sized at three characters per byte. deleteLastChar then removes the last character
        // appended.
        val sb = StringBuilder(encodedFingerprint.size() * 3)

        for (digit in encodedFingerprint) {
            sb.append(String.format("", digit))
        }

        sb.deleteLastChar()
        return sb.toString()
    }

    internal fun encodeIpAddress(ipAddress: String, port: String): ByteString {
        val isIpv4 = ipAddress.indexOfFirst { it == '.' } >= 0
        val isIpv6 = ipAddress.indexOfFirst { it == ':' } >= 0

        val buffer =
            if (isIpv4) {
                val hexArray = ipAddress.split('.')

                ByteBuffer.allocate(IPV4_ENCODED_SIZE)
                        .order(ByteOrder.BIG_ENDIAN)
                        .also { buffer ->
                            hexArray.forEach {
                                buffer.putUnsignedByte(it.toInt())
                            }
                        }
            } else if (isIpv6) {
                val hexArray = ipAddress.split(':').toMutableList()

                // "::" at the start or end of the address leaves an empty piece beside the one
                // that marks the gap. It is removed so that only one empty piece remains.
                if (hexArray.isNotEmpty() && hexArray[0].isEmpty()) {
                    hexArray.removeAt(0)
                }

                if (hexArray.isNotEmpty() && hexArray[hexArray.getIndexOfLast()].isEmpty()) {
                    hexArray.removeAt(hexArray.getIndexOfLast())
                }

                // allocate zero-fills, so skipping positions writes zero groups. "fe80::1" splits
                // to [fe80, "", 1], three pieces. The gap skips (8 - 3 + 1) * 2 = 12 bytes, six
                // groups, between fe80 and 1. "::1" becomes ["", 1] and skips 14 bytes.
                val buffer = ByteBuffer.allocate(IPV6_ENCODED_SIZE).order(ByteOrder.BIG_ENDIAN)

                hexArray.forEach {
                    if (it.isEmpty()) {
                        // "::" stands for the zero groups missing from the address
                        buffer.position(buffer.position() + (IPV6_PART_COUNT - hexArray.count() + 1) * 2)
                    } else {
                        buffer.putUnsignedShort(it.toInt(16))
                    }
                }
                buffer
            } else throw IllegalArgumentException(ipAddress)

        // The port fills the last two bytes after the address. The rewind is needed for copyFrom,
        // as in encodeFingerprint.
        buffer.putUnsignedShort(port.toInt())
        buffer.rewind()
        return ByteString.copyFrom(buffer)
    }

    /**
     * Reports through the callback rather than returning a value. Null, empty, or any size other
     * than 6 or 18 bytes means the block is never called.
     */
    internal fun decodeIpAddress(encodedAddress: ByteString?, block: (ipAddress: String, port: Int) -> Unit) {
        if (encodedAddress == null || encodedAddress.isEmpty()) return

        val buffer = encodedAddress.asReadOnlyByteBuffer()
            .order(ByteOrder.BIG_ENDIAN)

        val address: String? = when (buffer.capacity()) {
            IPV4_ENCODED_SIZE -> {
                val sb = StringBuilder()

                for (i in 0 until IPV4_PART_COUNT) {
                    sb.append(buffer.unsignedByte().toString()).append('.')
                }

                sb.deleteLastChar()
                sb.toString()
            }
            // Groups are written in lowercase hex without "::" compression, so fe80::1 comes back
            // as "fe80:0:0:0:0:0:0:1".
            IPV6_ENCODED_SIZE -> {
                val sb = StringBuilder()

                for (i in 0 until IPV6_PART_COUNT) {
                    sb.append(buffer.unsignedShort().toString(16)).append(':')
                }

                sb.deleteLastChar()
                sb.toString()
            }
            else -> null
        }

        address?.let {
            // The port is read after the address loop has consumed its bytes, so this read must
            // stay last.
            block(it, buffer.unsignedShort())
        }
    }

    /**
     * The inverse of sdpStringToIceCode: SRFLX gets its type word and every other code is written
     * as "host".
     */
    private fun iceCodeToSdpString(code: IceCandidate.IceCode) =
        if (code == IceCandidate.IceCode.SRFLX) "" else "host"

    /**
     * Only one type word maps to SRFLX. Every other word, including host and any relay type,
     * becomes HOST.
     */
    private fun sdpStringToIceCode(code: String) = when (code) {
        "" -> IceCandidate.IceCode.SRFLX
        else -> IceCandidate.IceCode.HOST
    }

    /**
     * Returns the builder rather than a built candidate. addIceCandidates accepts the builder
     * directly.
     */
    private fun buildIceCandidate(function: IceCandidate.Builder.() -> Unit): IceCandidate.Builder =
        IceCandidate.newBuilder().also(function)
}
