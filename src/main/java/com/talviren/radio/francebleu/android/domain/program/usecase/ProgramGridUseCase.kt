/*
 * Builds a ProgramGrid for the current station and a requested day, using the station repository
 * to resolve the station and the program repository to fetch its programs.
 */
package com.talviren.radio.francebleu.android.domain.program.usecase

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.program.ProgramRepository
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.model.ProgramGrid
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class ProgramGridUseCase(
    private val programRepository: ProgramRepository,
    private val stationRepository: StationRepository,
) {
    /**
     * runCatching turns any thrown exception, including the DataException below, into
     * Result.failure.
     */
    operator fun invoke(dayOffset: DayOffset): Result<ProgramGrid> = kotlin.runCatching {
        // Without a current station the call fails here, before stationById or programs is called.
        val station = stationRepository.currentStation() ?: throw DataException("StationId must not be null")
        // The grid's id comes from this detail, while programs are fetched with the station object
        // itself.
        val stationDetail = stationRepository.stationById(station = station)
        ProgramGrid(
            offset = dayOffset,
            radioStationId = stationDetail.id,
            programs = programRepository.programs(station, dayOffset),
        )
    }
}
