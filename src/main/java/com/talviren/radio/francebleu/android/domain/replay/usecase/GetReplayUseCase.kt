/*
 * Builds the replay for the current station by resolving the station, the selected department and
 * that department's reference department, fetching the replay for them, then passing it through
 * ConsolidateReplayUseCase. Any exception from these steps, including the DataExceptions thrown
 * here, is caught by runCatching and returned as a failed Result rather than thrown.
 */
package com.talviren.radio.francebleu.android.domain.replay.usecase

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.replay.ReplayRepository
import com.talviren.radio.francebleu.android.domain.replay.model.Replay
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class GetReplayUseCase(
    private val replayRepository: ReplayRepository,
    private val stationRepository: StationRepository,
    private val departmentRepository: DepartmentRepository,
    private val consolidateReplayUseCase: ConsolidateReplayUseCase
) {
    suspend operator fun invoke(excludeFrenchSpeaking: Boolean): Result<Replay> {
        return kotlin.runCatching {
            // The station is checked first, so with neither station nor department set the error
            // names the station.
            val station = stationRepository.currentStation()
                ?: throw DataException("No radio station selected")
            val department = departmentRepository.selected()
                ?: throw DataException("No department selected")
            // get the reference department for the selected one
            val dptHq = departmentRepository.get(department.code)

            // Only the reference department's code is sent; the selected department serves solely
            // to find it.
            val replay =
                replayRepository.fetchReplay(station, excludeFrenchSpeaking, dptHq.code)
            consolidateReplayUseCase.invoke(replay)
        }
    }
}
