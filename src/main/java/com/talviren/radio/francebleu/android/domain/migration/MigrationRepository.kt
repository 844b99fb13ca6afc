/*
 * Stores the applied migration version and runs the station storage migration.
 */
package com.talviren.radio.francebleu.android.domain.migration

interface MigrationRepository {

    val currentMigrationVersion: Int

    fun migrationStationStorageMethod()

    fun setUpToDateMigrationVersion(version: Int)
}
