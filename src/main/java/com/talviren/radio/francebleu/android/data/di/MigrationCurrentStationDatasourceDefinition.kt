/*
 * Koin definition that builds a MigrationCurrentStationDatasource, with all three constructor
 * arguments resolved by type from the container through get().
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.migration.datasource.MigrationCurrentStationDatasource
import org.koin.core.definition.Definition

private val MigrationCurrentStationDatasourceDefinition: Definition<MigrationCurrentStationDatasource> = {
    MigrationCurrentStationDatasource(get(), get(), get())
}
