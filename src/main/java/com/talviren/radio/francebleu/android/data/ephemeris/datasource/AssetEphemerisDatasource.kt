/*
 * Reads ephemerides from a bundled JSON asset as a map from month number to a list of per-day
 * strings, then picks the entry for a given date.
 */
package com.talviren.radio.francebleu.android.data.ephemeris.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.time.model.CurrentDate
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class AssetEphemerisDatasource(
    private val context: Context,
    private val gson: Gson
) {

    companion object {
        const val PATH_EPHEMERIS_FILE = "json/ephemeris.json"
    }

    @Throws(IOException::class)
    fun getEphemeris(): Map<Int, List<String>> {
        // Parse the ephemeris JSON file from assets
        val reader = InputStreamReader(context.assets.open(PATH_EPHEMERIS_FILE), StandardCharsets.UTF_8)
        // The asset is opened and parsed again on every call.
        return gson.fromJson(reader, object : TypeToken<Map<Int, List<String>>>() {}.type)
    }

    @Throws(IOException::class)
    fun getEphemeris(currentDate: CurrentDate): String? {
        return getEphemeris().let {
            val day = currentDate.day - 1
            // Day becomes a zero-based list index and month is raised by one to form the map key,
            // so day 5 and month 0 give key 1 and index 4.
            val month = currentDate.month + 1
            val monthEphemerides = it[month]
            if (monthEphemerides != null) {
                // A missing month key, or a day past the end of that month's list, yields null.
                if (day >= monthEphemerides.size) return null
                monthEphemerides[day]
            } else null
        }
    }
}
