/*
 * Creates a MigrationDatastore whose only dependency, PreferencesDatasource, is looked up by type
 * in the Koin scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.migration.MigrationDatastore
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters argument goes unused.
 */
internal val MigrationDatastoreDefinition: Scope.(ParametersHolder) -> MigrationDatastore = {
    MigrationDatastore(
        get<PreferencesDatasource>(),
    )
}
