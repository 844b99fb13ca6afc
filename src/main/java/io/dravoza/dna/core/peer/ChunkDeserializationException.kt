/*
 * Raised when a chunk cannot be decoded, with fixed title and caller details.
 */
package io.dravoza.dna.core.peer

import io.dravoza.dna.core.error.DnaException

class ChunkDeserializationException(details: String, exception: Throwable? = null) :
        DnaException("Chunk decoding exception.", details, exception)
