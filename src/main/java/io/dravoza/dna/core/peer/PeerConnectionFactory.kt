/*
 * Wraps one WebRTC factory configured once at construction and hands out peer connections that
 * share its STUN servers and TCP candidate policy. The init block logs the settings, applies
 * factory options only when enableOptions is set, and builds the native factory.
 * createPeerConnection then relies on that factory until dispose releases it.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

import org.webrtc.PeerConnection

class PeerConnectionFactory(
    private val enableTcpIceCandidate: Boolean,
    stunServers: Array<String>,
    enableOptions: Boolean,
    networkIgnoreMask: Int,
    enableNetworkMonitor: Boolean,
    enableEncryption: Boolean
) {
    /**
     * Each STUN URL becomes a single ICE server, in the order given.
     */
    private val iceServers: List<PeerConnection.IceServer> =
        stunServers.map { PeerConnection.IceServer.builder(it).createIceServer() }.toList()
    private val peerConnectionFactory: org.webrtc.PeerConnectionFactory

    fun createPeerConnection(observer: PeerConnection.Observer): PeerConnection {
        val rtcConfiguration = PeerConnection.RTCConfiguration(iceServers)
        rtcConfiguration.tcpCandidatePolicy = if (enableTcpIceCandidate) {
            PeerConnection.TcpCandidatePolicy.ENABLED
        } else {
            PeerConnection.TcpCandidatePolicy.DISABLED
        }

        // Throws NullPointerException if WebRTC returns no connection.
        return this.peerConnectionFactory
            .createPeerConnection(rtcConfiguration, observer)!!
    }

    init {
        Logger.debug({
            "[WEBRTC] enableOptions:$enableOptions  networkIgnoreMask:$networkIgnoreMask" +
                " enableNetworkMonitor:$enableNetworkMonitor enableEncryption:$enableEncryption" +
                " enableTcpIceCandidate:$enableTcpIceCandidate stunServers:${stunServers.toList()}"
        }, LogScope.P2P)

        val builder = org.webrtc.PeerConnectionFactory.builder()

        // With enableOptions false, the mask, monitor and encryption flags are only logged and
        // have no effect.
        if (enableOptions) {
            val options = org.webrtc.PeerConnectionFactory.Options().apply {
                this.networkIgnoreMask = networkIgnoreMask
                disableNetworkMonitor = !enableNetworkMonitor
                disableEncryption = !enableEncryption
            }
            builder.setOptions(options)
            Logger.debug({
                "[WEBRTC] networkIgnoreMask:${options.networkIgnoreMask} disableNetworkMonitor:${options.disableNetworkMonitor} disableEncryption:${options.disableEncryption}"
            }, LogScope.P2P)
        }

        // The factory is assigned last, after options are set, because the builder reads them when
        // it creates the factory.
        this.peerConnectionFactory = builder.createPeerConnectionFactory()
    }

    fun dispose() {
        peerConnectionFactory.dispose()
    }
}
