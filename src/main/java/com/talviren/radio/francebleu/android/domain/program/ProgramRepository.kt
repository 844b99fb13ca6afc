/*
 * Contract for fetching the programs a radio station airs on the day selected by a DayOffset;
 * implementations report failures by throwing DataException rather than returning an empty list.
 */
package com.talviren.radio.francebleu.android.domain.program

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.model.Program
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface ProgramRepository {
    @Throws(DataException::class)
    fun programs(station: RadioStation, dayOffset: DayOffset): List<Program>
}
