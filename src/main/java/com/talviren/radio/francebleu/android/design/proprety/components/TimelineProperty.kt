/*
 * Holds three millisecond timestamps: a start, an end and the current time.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class TimelineProperty(
    val startTimeMs: Long,
    val endTimeMs: Long,
    val nowTimeMs: Long,
)
