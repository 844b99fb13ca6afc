/*
 * Wires HomeLiveUseCase for Koin by taking the station, department and live repositories from the
 * calling scope and passing them to its constructor.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.live.usecase.HomeLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeLiveUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, HomeLiveUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HomeLiveUseCase {
        // The arguments are positional, so the get calls must stay in the constructor's parameter
        // order. Kotlin evaluates them left to right, so lookup runs station, department, then
        // live.
        return HomeLiveUseCase(
            scope.get<StationRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<LiveRepository>()
        )
    }
}
