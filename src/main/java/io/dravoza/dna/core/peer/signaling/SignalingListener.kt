/*
 * Inbound signaling events, offers and answers from remote peers. Unlike the data-channel
 * listener's local events, the session description may be null here.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.peer.Version

/**
 * Offers and answers received from remote peers through the signaling connection.
 */
interface SignalingListener {
    fun onOfferReceived(remotePeerId: String, connectionId: String, protocolVersion: Version, sessionDescription: String?)

    fun onAnswerReceived(remotePeerId: String, connectionId: String, accepted: Boolean, protocolVersion: Version, sessionDescription: String?)
}
