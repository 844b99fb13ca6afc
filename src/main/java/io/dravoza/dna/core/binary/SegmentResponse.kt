/*
 * Pairs a segment request with its response code and optional binary data; toString shows only the
 * request URL.
 */
package io.dravoza.dna.core.binary

import io.dravoza.dna.core.binary.store.BinaryData

class SegmentResponse(
    val request: SegmentRequest,
    val code: Int,
    val binaryData: BinaryData?
) {
    override fun toString(): String {
        return "SegmentResponse(request=${request.url}, code=$code, binaryData=$binaryData)"
    }
}
