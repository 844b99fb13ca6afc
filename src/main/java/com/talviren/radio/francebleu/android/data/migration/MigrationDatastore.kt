/*
 * Reads and writes the stored migration version through the preferences datasource's
 * migrationVersion property, with no caching, so each read reflects the latest write.
 */
package com.talviren.radio.francebleu.android.data.migration

import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource

/**
 * Purpose is to keep up to date migration process.
 */
class MigrationDatastore(private val preferencesDatastore: PreferencesDatasource) {

    fun getCurrentMigrationVersion(): Int {
        return preferencesDatastore.migrationVersion
    }

    fun setUpToDateMigrationVersion(version: Int) {
        preferencesDatastore.migrationVersion = version
    }
}
