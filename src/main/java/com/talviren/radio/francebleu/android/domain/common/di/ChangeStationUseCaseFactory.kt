/*
 * Assembles a ChangeStationUseCase from four collaborators resolved out of the calling Koin scope:
 * the station repository, the analytics repository, the live player use case and the crash
 * reporting repository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeStationUseCaseFactory : (Scope, ParametersHolder) -> ChangeStationUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): ChangeStationUseCase {
        // The arguments are positional, so their order must follow the constructor's parameter
        // list. Each get looks its dependency up by type and fails if that type has no definition
        // in the scope.
        return ChangeStationUseCase(
            scope.get<StationRepository>(),
            scope.get<AnalyticRepository>(),
            scope.get<PlayerLiveUseCase>(),
            scope.get<CrashlyticsRepository>(),
        )
    }
}
