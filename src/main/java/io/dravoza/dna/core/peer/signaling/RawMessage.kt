/*
 * Holds the decoded fields of one signaling message, with the version already parsed and the SDP
 * nullable.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.peer.Version
import io.dravoza.dna.schemas.SignalingMessages

internal data class RawMessage(
        val type: SignalingMessages.ConnectionMessage.Type,
        val senderId: String,
        val connectionId: String,
        val protocolVersion: Version,
        val sdp: String?,
        val accepted: Boolean
)
