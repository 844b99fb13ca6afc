package io.dravoza.dna.core.binary

/**
 * Life cycle of a SegmentCall.
 */
internal enum class Status { IDLE, PENDING, COMPLETED, OVERRIDDEN, CANCELLED }
