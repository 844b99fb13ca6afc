/*
 * Holds start, end and current times in milliseconds, and unlike its neighbours it does not
 * implement Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

data class ProgressBarProperty(
    val startTimeMs: Long,
    val endTimeMs: Long,
    val nowTimeMs: Long,
)
