/*
 * Creates a FetchDailyTripUseCase on top of the TrafficInfoRepository taken from the Koin scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchDailyTripUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchDailyTripUseCaseFactory : (Scope, ParametersHolder) -> FetchDailyTripUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): FetchDailyTripUseCase {
        // SetIncludeTollUseCaseFactory requests the same repository type, so both use cases reach
        // the scope's TrafficInfoRepository definition.
        return FetchDailyTripUseCase(scope.get<TrafficInfoRepository>())
    }
}
