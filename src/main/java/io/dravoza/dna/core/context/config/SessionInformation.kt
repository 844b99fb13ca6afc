/*
 * Session settings around one Media, with peer credentials attached afterwards through
 * setPeerInfos.
 */
package io.dravoza.dna.core.context.config

data class SessionInformation(
    val dravozaKey: String,
    val property: String?,
    val bundleId: String,
    val proxyPort: Int,
    val media: Media,
    val qosType: String,
    var peerAgentConfLabel: String = "UNDEFINED",
    var sdkConfLabel: String = "UNDEFINED"
) {
    /**
     * Reading this before setPeerInfos throws UninitializedPropertyAccessException.
     */
    lateinit var peerInfos: PeerIdNToken
        private set

    fun setPeerInfos(peerId: String, peerToken: String): SessionInformation {
        this.peerInfos = PeerIdNToken(peerId, peerToken)
        // Returning this lets the call chain after construction.
        return this
    }
}
