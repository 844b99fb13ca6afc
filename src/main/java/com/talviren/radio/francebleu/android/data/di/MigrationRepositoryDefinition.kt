/*
 * Provides the migration repository to Koin by combining the migration datastore with the
 * current-station datasource, both resolved from the same scope. The result is exposed only
 * through the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.migration.MigrationDatastore
import com.talviren.radio.francebleu.android.data.migration.MigrationRepositoryImpl
import com.talviren.radio.francebleu.android.data.migration.datasource.MigrationCurrentStationDatasource
import com.talviren.radio.francebleu.android.domain.migration.MigrationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrationRepositoryDefinition : (Scope, ParametersHolder) -> MigrationRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MigrationRepository {
        // Koin throws if either dependency lacks a definition visible from this scope.
        return MigrationRepositoryImpl(
            scope.get<MigrationDatastore>(),
            scope.get<MigrationCurrentStationDatasource>(),
        )
    }
}
