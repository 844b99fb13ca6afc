/*
 * Completes a Home built elsewhere by filling in three fields from other use cases (the
 * pull-to-refresh info flag, today's data and the daily trip) while keeping every other field of
 * the input.
 */
package com.talviren.radio.francebleu.android.domain.home

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.home.model.Home
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.GetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.today.GetTodayUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchDailyTripUseCase
import java.io.IOException

class ConsolidateHomeUseCase internal constructor(
    private val getTodayUseCase: GetTodayUseCase,
    private val getNeedDisplayInfoPullToRefreshUseCase: GetNeedDisplayInfoPullToRefreshUseCase,
    private val fetchDailyTripUseCase: FetchDailyTripUseCase,
) {
    @Throws(DataException::class, IOException::class)
    operator fun invoke(home: Home): Home {
        return home.copy(
            needDisplayInfoPullToRefresh = getNeedDisplayInfoPullToRefreshUseCase.invoke(),
            today = getTodayUseCase.invoke(),
            dailyTrip = fetchDailyTripUseCase.invoke().getOrNull(),
        )
    }
}
