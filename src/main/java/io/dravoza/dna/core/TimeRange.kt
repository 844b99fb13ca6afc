package io.dravoza.dna.core

/**
 * A buffered range of the media, start and duration in milliseconds.
 */
data class TimeRange(val start: Long, val duration: Long)
