/*
 * Implements the domain migration repository by delegating: the version getter and setter go to
 * MigrationDatastore, and the station storage migration goes to MigrationCurrentStationDatasource.
 */
package com.talviren.radio.francebleu.android.data.migration

import com.talviren.radio.francebleu.android.data.migration.datasource.MigrationCurrentStationDatasource
import com.talviren.radio.francebleu.android.domain.migration.MigrationRepository

class MigrationRepositoryImpl(
    private val datastore: MigrationDatastore,
    private val migrationCurrentStationDatasource: MigrationCurrentStationDatasource
) : MigrationRepository {

    /**
     * Custom getter, so each read queries the datastore rather than holding a copied value.
     */
    override val currentMigrationVersion: Int
        get() = datastore.getCurrentMigrationVersion()

    override fun setUpToDateMigrationVersion(version: Int) {
        datastore.setUpToDateMigrationVersion(version)
    }

    override fun migrationStationStorageMethod() {
        migrationCurrentStationDatasource.migrationStationStorageMethod()
    }
}
