/*
 * Supplies Koin with a CurrentStationUseCase by resolving a StationRepository from the scope it is
 * invoked with.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.usecase.CurrentStationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [CurrentStationUseCase].
 */
internal object CurrentStationUseCaseDefinition : (Scope, ParametersHolder) -> CurrentStationUseCase {
    /**
     * Runtime parameters are unused. A missing StationRepository definition makes Koin's get throw
     * here, so the use case is never built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentStationUseCase =
        CurrentStationUseCase(scope.get<StationRepository>())
}
