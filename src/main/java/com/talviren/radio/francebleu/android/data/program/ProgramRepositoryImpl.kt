/*
 * Loads one day's program schedule for a station. radioStationMapper turns the station into one
 * whose id is sent. The day offset becomes a date string, and the device timezone offset is added.
 * These go to the remote program grid fetch, and the response is mapped to domain programs.
 * Everything runs synchronously on the caller's thread.
 */
package com.talviren.radio.francebleu.android.data.program

import com.talviren.radio.francebleu.android.data.program.datastore.ProgramDateDatastore
import com.talviren.radio.francebleu.android.data.program.datastore.ProximityProgramDatastore
import com.talviren.radio.francebleu.android.data.program.mapper.ProgramMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.time.datastore.TimeDatastore
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.program.ProgramRepository
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.model.Program
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class ProgramRepositoryImpl(
    private val proximityProgramDatastore: ProximityProgramDatastore,
    private val programDateDatastore: ProgramDateDatastore,
    private val timeDatastore: TimeDatastore,
    private val radioStationMapper: RadioStationMapper,
    private val programMapper: ProgramMapper
) : ProgramRepository {

    /**
     * A failed HTTP response from the fetch propagates as DataException instead of yielding an
     * empty list, so callers must handle it.
     */
    @Throws(DataException::class)
    override fun programs(radioStation: RadioStation, dayOffset: DayOffset): List<Program> {

        val bleuStation = radioStationMapper.mapToFranceBleu(radioStation)

        val programGridResponse = proximityProgramDatastore.fetchProgramGrid(
            date = programDateDatastore.getDate(dayOffset),
            bleuStationId = bleuStation.id,
            timezoneOffset = timeDatastore.timeZoneOffset
        )

        return programMapper.mapToPrograms(programGridResponse)
    }
}
