/*
 * Adapts segment completion callbacks to a suspended coroutine. Success and failure both resume
 * the continuation with an ExecutionResult, so a failure is never thrown into it.
 */
package io.dravoza.dna.core.binary

import io.dravoza.dna.core.http.circuitbreaker.ExecutionResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class CancellableSegmentCompletionHandler(
    private val cont: CancellableContinuation<ExecutionResult<SegmentResponse>>
) : SegmentCompletionHandler {
    override fun invokeOnSuccess(segmentResponse: SegmentResponse) {
        ExecutionResult.success(segmentResponse).let(cont::resume)
    }

    override fun invokeOnFailure(segmentRequest: SegmentRequest, cause: Throwable) {
        ExecutionResult.failure<SegmentResponse>(cause).let(cont::resume)
    }
}
