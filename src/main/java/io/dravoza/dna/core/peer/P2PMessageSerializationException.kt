/*
 * Raised when a peer-to-peer message cannot be encoded; details are required.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.error.DnaException

class P2PMessageSerializationException(title: String, details: String, exception: Throwable? = null) :
        DnaException(title, details, exception)
