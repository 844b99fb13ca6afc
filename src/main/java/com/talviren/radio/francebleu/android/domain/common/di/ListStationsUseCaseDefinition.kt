/*
 * Supplies Koin with a ListStationsUseCase, wiring in the StationRepository resolved from the
 * invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.usecase.ListStationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [ListStationsUseCase].
 */
internal object ListStationsUseCaseDefinition : (Scope, ParametersHolder) -> ListStationsUseCase {
    /**
     * Runtime parameters are ignored. Construction depends entirely on a StationRepository
     * definition, and Koin's get throws if none is reachable.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListStationsUseCase =
        ListStationsUseCase(scope.get<StationRepository>())
}
