/*
 * Pairs a peer id with its token, which becomes a Bearer Authorization header.
 */
package io.dravoza.dna.core.context.config

data class PeerIdNToken(val peerId: String, val peerToken: String) {
    fun authHTTPHeaderFromPeerToken(): Pair<String, String> {
        return "Authorization" to "Bearer $peerToken"
    }
}
