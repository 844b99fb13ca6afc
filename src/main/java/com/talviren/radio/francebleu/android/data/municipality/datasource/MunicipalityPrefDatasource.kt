/*
 * Persists one selected municipality in its own shared preferences file as five entries: name,
 * code, department and two coordinates. save writes all five in one edit, reset removes all five,
 * and load rebuilds a Municipality only when every entry is present.
 */
package com.talviren.radio.francebleu.android.data.municipality.datasource

import android.content.Context
import com.talviren.radio.francebleu.android.data.preferences.utils.getDouble
import com.talviren.radio.francebleu.android.data.preferences.utils.putDouble
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

class MunicipalityPrefDatasource(context: Context) {

    companion object {
        private const val PREFERENCES = "MUNICIPALITY_PREFERENCES"
        private const val KEY_LABEL = "label"
        private const val KEY_CODE = "code"
        private const val KEY_DEPARTMENT = "department"
        private const val KEY_LATITUDE = "latitude"
        private const val KEY_LONGITUDE = "longitude"
    }

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Reset selected municipality
     */
    fun reset() {
        // All removals go in one edit, so load returns null afterwards.
        sharedPreferences.edit()
            .remove(KEY_LABEL)
            .remove(KEY_CODE)
            .remove(KEY_DEPARTMENT)
            .remove(KEY_LATITUDE)
            .remove(KEY_LONGITUDE)
            .apply()
    }

    /**
     * Save municipality
     * @param municipality the municipality to save
     */
    fun save(municipality: Municipality) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following load already sees the new values.
        sharedPreferences
            .edit()
            .putString(KEY_LABEL, municipality.name)
            .putString(KEY_CODE, municipality.code)
            .putString(KEY_DEPARTMENT, municipality.department)
            .putDouble(KEY_LATITUDE, municipality.latitude)
            .putDouble(KEY_LONGITUDE, municipality.longitude)
            .apply()
    }

    /**
     * Load saved municipality
     * @return municipality or null
     */
    fun load(): Municipality? {
        val label = sharedPreferences.getString(KEY_LABEL, null)
        val code = sharedPreferences.getString(KEY_CODE, null)
        val department = sharedPreferences.getString(KEY_DEPARTMENT, null)
        // Coordinates are checked with contains because the 0.0 default could otherwise pass as a
        // real value; a missing one returns null from load straight out of the if expression.
        val latitude: Double = if (sharedPreferences.contains(KEY_LATITUDE)) {
            sharedPreferences.getDouble(KEY_LATITUDE, 0.0)
        } else {
            return null
        }
        val longitude: Double = if (sharedPreferences.contains(KEY_LONGITUDE)) {
            sharedPreferences.getDouble(KEY_LONGITUDE, 0.0)
        } else {
            return null
        }
        // Strings are checked last, so a stored label and code with a missing department still
        // yield null.
        return if (label == null || code == null || department == null) {
            null
        } else {
            Municipality(label, code, department, latitude, longitude)
        }
    }

}
