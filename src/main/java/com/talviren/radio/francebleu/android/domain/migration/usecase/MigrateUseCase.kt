/*
 * Runs one-time data migrations, gated by a stored version number. Each step whose version is
 * above the stored one runs, in a fixed order, and then the stored version is raised to the
 * latest, so later calls return at once.
 */
package com.talviren.radio.francebleu.android.domain.migration.usecase

import com.talviren.radio.francebleu.android.domain.migration.MigrationRepository

class MigrateUseCase(
    private val migrationRepository: MigrationRepository,
    private val migrateCoteAzurRadioStationUseCase: MigrateRadioStationUseCase,
    private val migrateFavoritesUseCase: MigrateFavoritesUseCase
) {
    fun exec() {
        val currentMigrationVersion = migrationRepository.currentMigrationVersion
        if (currentMigrationVersion >= LATEST_VERSION) return
        processMigration(currentMigrationVersion)
        // The version is saved only after all steps return; if a step throws, the stored version
        // is unchanged and the steps run again on the next call.
        migrationRepository.setUpToDateMigrationVersion(LATEST_VERSION)
    }

    internal fun processMigration(currentMigrationVersion: Int) {
        // The checks are cumulative, not exclusive: from version 3 all three steps run, and from
        // version 5 only favorites trimming runs.
        if (currentMigrationVersion < VERSION_4) {
            migrateCoteAzurRadioStationUseCase.exec()
        }
        if (currentMigrationVersion < VERSION_5) {
            migrationRepository.migrationStationStorageMethod()
        }
        if (currentMigrationVersion < VERSION_6) {
            migrateFavoritesUseCase.invoke()
        }
    }

    companion object {
        private const val LATEST_VERSION = 6
        private const val VERSION_4 = 4
        private const val VERSION_5 = 5
        private const val VERSION_6 = 6
    }
}
