/*
 * Cancellation that marks a segment request as overridden; the message embeds the request.
 */
package io.dravoza.dna.core.binary

import java.util.concurrent.CancellationException

internal class SegmentRequestOverridingException(segmentRequest: SegmentRequest) :
    CancellationException("Segment request has been overridden. $segmentRequest")
