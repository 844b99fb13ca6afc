/*
 * Pairs a plugged or unplugged state with a report that splits elapsed seconds between the two.
 */
package io.dravoza.dna.core.system

enum class PowerStatus { PLUGGED, UNPLUGGED }

/**
 * Seconds spent plugged and unplugged since the previous read.
 */
data class PowerMetrics(val timeSpentPlugged: Long, val timeSpentUnplugged: Long)
