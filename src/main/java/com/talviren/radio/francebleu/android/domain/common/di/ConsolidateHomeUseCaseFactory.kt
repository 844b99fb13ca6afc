/*
 * Creates a ConsolidateHomeUseCase by pulling three other use cases from the Koin scope: today's
 * content, the pull-to-refresh info check and the daily trip fetch.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.home.ConsolidateHomeUseCase
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.GetNeedDisplayInfoPullToRefreshUseCase
import com.talviren.radio.francebleu.android.domain.today.GetTodayUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchDailyTripUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsolidateHomeUseCaseFactory : (Scope, ParametersHolder) -> ConsolidateHomeUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): ConsolidateHomeUseCase {
        // Each dependency is resolved by type when invoke runs, so all three must already be
        // registered in the scope or construction fails.
        return ConsolidateHomeUseCase(
            scope.get<GetTodayUseCase>(),
            scope.get<GetNeedDisplayInfoPullToRefreshUseCase>(),
            scope.get<FetchDailyTripUseCase>(),
        )
    }
}
