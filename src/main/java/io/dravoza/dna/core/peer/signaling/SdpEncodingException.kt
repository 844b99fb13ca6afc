/*
 * DnaException for SDP encoding problems, with optional details and cause.
 */
package io.dravoza.dna.core.peer.signaling

import io.dravoza.dna.core.error.DnaException

class SdpEncodingException(message: String, details: String = "", e: Exception? = null) : DnaException(message, details, e)
