package io.dravoza.dna.core.log

import io.dravoza.dna.core.peer.signaling.MessageSerializer
import io.dravoza.dna.core.peer.signaling.SdpEncoder

/**
 * The serializer the QA log uses to read signaling messages back, with the default SDP encoder.
 */
internal fun createSignalingSerializer(): MessageSerializer = MessageSerializer(SdpEncoder())
