/*
 * Completion callback for a segment call: either the response on success, or the request together
 * with its failure cause.
 */
package io.dravoza.dna.core.binary

/**
 * Told once how a SegmentCall ended.
 */
interface SegmentCompletionHandler {
    fun invokeOnSuccess(segmentResponse: SegmentResponse)

    fun invokeOnFailure(segmentRequest: SegmentRequest, cause: Throwable)
}
