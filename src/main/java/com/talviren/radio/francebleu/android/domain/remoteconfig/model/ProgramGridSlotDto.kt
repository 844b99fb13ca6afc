/*
 * One program-grid slot: a day string plus start and end times.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.model

data class ProgramGridSlotDto(
    val day: String,
    val startTime: ProgramGridTimeDto,
    val endTime: ProgramGridTimeDto
)
