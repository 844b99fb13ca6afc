/*
 * Produces a MigrateRadioStationUseCase for Koin from two repositories and a ChangeStationUseCase,
 * so building it also resolves ChangeStationUseCase and whatever that needs.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateRadioStationUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateRadioStationUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, MigrateRadioStationUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): MigrateRadioStationUseCase {
        // The station and department repositories are looked up first, then ChangeStationUseCase,
        // in Kotlin's left-to-right argument order. Any failed lookup stops the whole
        // construction.
        return MigrateRadioStationUseCase(
            scope.get<StationRepository>(),
            scope.get<DepartmentRepository>(),
            scope.get<ChangeStationUseCase>()
        )
    }
}
