/*
 * Failure handed to handlers enqueued on an already cancelled SegmentCall.
 */
package io.dravoza.dna.core.binary

import java.util.concurrent.CancellationException

internal class SegmentRequestCancelledException(segmentRequest: SegmentRequest) :
    CancellationException("Segment request has been cancelled. $segmentRequest")
