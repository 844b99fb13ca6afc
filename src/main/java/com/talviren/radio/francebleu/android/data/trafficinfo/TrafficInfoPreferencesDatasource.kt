/*
 * Keeps the traffic-info settings in a private SharedPreferences file: an enable flag, a toll
 * flag, and origin and destination addresses stored as Gson JSON strings. Every getter reads from
 * preferences and every setter writes with apply(), which updates memory at once and saves to disk
 * in the background.
 */
package com.talviren.radio.francebleu.android.data.trafficinfo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.domain.address.model.Address

class TrafficInfoPreferencesDatasource(
    private val context: Context,
    private val gson: Gson
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to true until a value is written; the toll flag below does the same.
     */
    var trafficInfoEnable: Boolean
        get() = sharedPreferences.getBoolean(TRAFFIC_INFO_ENABLE_CODE, true)
        set(value) = sharedPreferences.edit().putBoolean(TRAFFIC_INFO_ENABLE_CODE, value).apply()

    /**
     * True only when both addresses are stored; each check parses its JSON again.
     */
    val trafficInfoSet: Boolean
        get() = trafficInfoDestinationAddress != null && trafficInfoOriginAddress != null

    var trafficInfoOriginAddress: Address?
        get() = sharedPreferences.getString(TRAFFIC_INFO_ORIGIN_CODE, null)?.let { gson.fromJson(it, Address::class.java) }
        set(value) {
            // A null address puts null, which SharedPreferences treats as removing the key, so the
            // getter then returns null.
            sharedPreferences.edit().putString(
                TRAFFIC_INFO_ORIGIN_CODE, value?.let { gson.toJson(it) }
            ).apply()
        }

    var trafficInfoDestinationAddress: Address?
        get() = sharedPreferences.getString(TRAFFIC_INFO_DESTINATION_CODE, null)?.let { gson.fromJson(it, Address::class.java) }
        set(value) {
            sharedPreferences.edit().putString(
                TRAFFIC_INFO_DESTINATION_CODE, value?.let { gson.toJson(value) })
                .apply()
        }

    var trafficInfoIncludeToll: Boolean
        get() = sharedPreferences.getBoolean(TRAFFIC_INFO_TOLL_CODE, true)
        set(value) = sharedPreferences.edit().putBoolean(TRAFFIC_INFO_TOLL_CODE, value).apply()

    companion object {
        private const val PREFS_NAME = "com.talviren.radio.francebleu.android.data.trafficinfo"
        private const val TRAFFIC_INFO_ENABLE_CODE = "PREFERENCES_TRAFFIC_INFO_ENABLE_CODE"
        private const val TRAFFIC_INFO_ORIGIN_CODE = "PREFERENCES_TRAFFIC_INFO_ORIGIN_CODE"
        private const val TRAFFIC_INFO_DESTINATION_CODE = "PREFERENCES_TRAFFIC_INFO_DESTINATION_CODE"
        private const val TRAFFIC_INFO_TOLL_CODE = "PREFERENCES_TRAFFIC_INFO_TOLL_CODE"
    }
}
