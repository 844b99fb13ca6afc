package io.dravoza.dna.core.peer

/**
 * Contains definitions and methods related to the P2P protocol in DNA.
 * The P2P protocol is a custom protocol over WebRTC DataChannel used to
 * exchange meta and segment data between peers.
 */
class P2PProtocol(p2pProtocolVersion: String, p2pProtocolCompatibilityVersion: String) {
    val version = Version.from(p2pProtocolVersion)
    private val compatibilityVersion = Version.from(p2pProtocolCompatibilityVersion)

    /**
     * Takes the lower of the two versions, so both peers settle on the newest protocol that each
     * of them supports.
     */
    fun matchingVersion(protocolVersion: Version): Version = if (version < protocolVersion) version else protocolVersion

    /**
     * A peer is accepted only when its version is at least the oldest version this side still
     * understands.
     */
    fun isCompatible(protocolVersion: Version): Boolean = protocolVersion >= compatibilityVersion
    fun isNotCompatible(protocolVersion: Version) = !isCompatible(protocolVersion)
}
