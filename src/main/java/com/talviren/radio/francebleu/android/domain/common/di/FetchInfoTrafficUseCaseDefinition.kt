/*
 * Builds a FetchInfoTrafficUseCase for Koin from four dependencies resolved from one scope: three
 * repositories plus TrafficArticlesUseCase. That makes this definition depend on another use-case
 * definition being registered as well.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.usecase.TrafficArticlesUseCase
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchInfoTrafficUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [FetchInfoTrafficUseCase].
 */
internal object FetchInfoTrafficUseCaseDefinition : (Scope, ParametersHolder) -> FetchInfoTrafficUseCase {
    /**
     * Arguments are matched to the constructor by position, so their order must follow its
     * parameter list. Any unresolvable type makes Koin's get throw before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchInfoTrafficUseCase =
        FetchInfoTrafficUseCase(
            scope.get<TrafficInfoRepository>(),
            scope.get<StationRepository>(),
            scope.get<LiveRepository>(),
            scope.get<TrafficArticlesUseCase>()
        )
}
