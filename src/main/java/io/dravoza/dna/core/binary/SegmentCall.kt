/*
 * Tracks one segment request through states held in an AtomicReference. The first enqueue moves
 * IDLE to PENDING, and resume moves PENDING to COMPLETED, while override and cancel can end the
 * call from IDLE or PENDING. Only one completion handler is kept, and it is dropped once invoked.
 * Handlers enqueued after the call has ended are answered at once from the stored response or
 * state.
 */
package io.dravoza.dna.core.binary

import io.dravoza.dna.core.binary.store.BinaryData
import io.dravoza.dna.core.http.circuitbreaker.ExecutionResult

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.suspendCancellableCoroutine

class SegmentCall internal constructor(
    private val segmentHandler: SegmentHandler,
    val segmentRequest: SegmentRequest
) {
    @Volatile
    private var binaryData: BinaryData? = null

    @Volatile
    private var code: Int = 200

    @Volatile
    private var disposableHandler: SegmentCompletionHandler? = null

    private var status = AtomicReference(Status.IDLE)

    /**
     * Only the first resume of a PENDING call takes effect; a call in any other state, including a
     * second resume, is ignored. Code and data are stored before notifying, so a later enqueue
     * sees the same response.
     */
    fun resume(code: Int = 200, binaryData: BinaryData? = null) {
        if (status.compareAndSet(Status.PENDING, Status.COMPLETED)) {
            this.binaryData = binaryData
            this.code = code
            disposableHandler?.invokeOnSuccess(
                SegmentResponse(
                    request = segmentRequest,
                    code = this.code ,
                    binaryData = binaryData
                )
            )
            disposableHandler = null
        }
    }

    /**
     * The compareAndSet lets executeGetSegment run only for the first enqueue. A later enqueue
     * while PENDING replaces the stored handler, so the earlier handler is never notified.
     */
    fun enqueue(handler: SegmentCompletionHandler) {
        if (status.compareAndSet(Status.IDLE, Status.PENDING)) {
            this.disposableHandler = handler
            segmentHandler.executeGetSegment(this)
            return
        }
        when (status.get()) {
            Status.PENDING -> this.disposableHandler = handler
            Status.COMPLETED -> handler.invokeOnSuccess(
                SegmentResponse(
                    request = segmentRequest,
                    code = code,
                    binaryData = binaryData
                )
            )
            Status.OVERRIDDEN -> handler.invokeOnFailure(segmentRequest, SegmentRequestOverridingException(segmentRequest))
            Status.CANCELLED -> handler.invokeOnFailure(segmentRequest, SegmentRequestCancelledException(segmentRequest))
            else -> Unit
        }
    }

    fun override() {
        if (status.compareAndSet(Status.IDLE, Status.OVERRIDDEN) ||
            status.compareAndSet(Status.PENDING, Status.OVERRIDDEN)) {
            disposableHandler?.invokeOnFailure(segmentRequest, SegmentRequestOverridingException(segmentRequest))
            disposableHandler = null
        }
    }

    /**
     * Only a PENDING call has a request in flight, so only that case asks the handler to abort it.
     * The stored handler is dropped without notice in both cases.
     */
    fun cancel() {
        if (status.compareAndSet(Status.IDLE, Status.CANCELLED)) {
            disposableHandler = null
        } else if (status.compareAndSet(Status.PENDING, Status.CANCELLED)) {
            segmentHandler.abortGetSegment(this)
            disposableHandler = null
        }
    }

    internal suspend fun executeCancellably(): ExecutionResult<SegmentResponse> =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { this.cancel() }
            this.enqueue(CancellableSegmentCompletionHandler(cont))
        }

    override fun toString(): String {
        return "SegmentCall(segmentRequest=$segmentRequest, status=${status.get()}, binaryData=$binaryData, code=$code)"
    }
}
