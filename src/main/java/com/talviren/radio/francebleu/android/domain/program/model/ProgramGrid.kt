/*
 * Pairs the programs fetched for one station with the day offset they were requested for.
 */
package com.talviren.radio.francebleu.android.domain.program.model

data class ProgramGrid(
    val offset: DayOffset,
    val radioStationId: String,
    val programs: List<Program>,
)
