package io.dravoza.dna.core.utils

/**
 * Facts about one finished HTTP call: its duration from enqueue to response, in milliseconds.
 */
internal data class CallMetaData(val durationMs: Long)
