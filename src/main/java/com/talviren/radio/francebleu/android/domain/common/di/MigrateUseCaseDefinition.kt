/*
 * Assembles MigrateUseCase from a MigrationRepository and the two migration use cases built by
 * MigrateRadioStationUseCaseDefinition and MigrateFavoritesUseCaseDefinition.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.migration.MigrationRepository
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateFavoritesUseCase
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateRadioStationUseCase
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, MigrateUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): MigrateUseCase {
        // When those definitions are the registered ones, resolving MigrateUseCase also pulls in
        // the station, department and favorite repositories and ChangeStationUseCase.
        return MigrateUseCase(
            scope.get<MigrationRepository>(),
            scope.get<MigrateRadioStationUseCase>(),
            scope.get<MigrateFavoritesUseCase>()
        )
    }
}
