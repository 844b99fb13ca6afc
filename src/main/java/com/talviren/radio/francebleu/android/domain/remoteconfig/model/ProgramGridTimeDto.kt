/*
 * Time of day as separate hours and minutes, with no range check.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.model

data class ProgramGridTimeDto(
    val hours: Int,
    val minutes: Int
)
