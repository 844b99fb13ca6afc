/*
 * Builds the home screen for the current station and selected department, and wraps the outcome in
 * a Result. It reads the station and the department, takes election tag ids and a horoscope
 * highlight id from remote config, and fetches the home. It then refills three next-article
 * contexts from the home's links and hands the home to the consolidate use case. Any exception on
 * the way is logged and returned as a failure instead of being thrown, including the DataException
 * raised when no station or department is set.
 */
package com.talviren.radio.francebleu.android.domain.home.usecase

import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.home.ConsolidateHomeUseCase
import com.talviren.radio.francebleu.android.domain.home.HomeRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository

class GetHomeUseCase(
    private val consolidateHomeUseCase: ConsolidateHomeUseCase,
    private val homeRepository: HomeRepository,
    private val stationRepository: StationRepository,
    private val departmentRepository: DepartmentRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val nextRepository: NextRepository,
    private val timberProvider: TimberProvider
) {
    /**
     * isListScreen is only passed through to fetchHome. Because try is an expression, the return
     * type is the Result of whatever consolidateHomeUseCase returns.
     */
    operator fun invoke(isListScreen: Boolean) = try {
        // Retrieve current radio station
        val station = stationRepository.currentStation() ?: throw DataException("No radio station selected")

        // Retrieve the selected department
        val currentDepartment = departmentRepository.selected() ?: throw DataException("No department selected")

        // Retrieve the full department from its code
        val department = departmentRepository.get(currentDepartment.code)

        // Retrieve TV station id from the department
        val tvStationConceptId = department.tvStationId

        // Retrieve department code
        val departmentConceptId = department.code

        // Retrieve election tag ids from remote config
        val electionIds = remoteConfigRepository.getElectionConfig().map {
            it.tagId
        }

        // Get the horoscope highlight id
        val horoscopeHighlightId = remoteConfigRepository.getHoroscopeHighlightId()

        // This runs only after both selections resolve, so a missing one skips the fetch and
        // leaves the next-article lists untouched.
        val home = homeRepository.fetchHome(
            station,
            tvStationConceptId,
            departmentConceptId,
            electionIds,
            horoscopeHighlightId,
            isListScreen
        )
        // Reset the next-article lists with the home's article links
        nextRepository.clearAndAppend(ArticleContext.LIVE, home.nationalArticles.links)
        nextRepository.clearAndAppend(ArticleContext.LOCAL, home.localArticles.links)
        nextRepository.clearAndAppend(ArticleContext.EVENT, home.eventArticles.links)

        // The next lists are already reset before consolidation runs, so they keep the new home's
        // links even if consolidation throws and a failure is returned.
        Result.success(consolidateHomeUseCase(home))
    } catch (ex: Exception) {
        timberProvider.w(LOG_TAG, ex, "GetHomeUseCase error")
        Result.failure(ex)
    }

    companion object {
        private const val LOG_TAG = "GetHomeUseCase"
    }
}
