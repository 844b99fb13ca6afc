/*
 * Loads region entities from a bundled JSON asset, read as UTF-8 and decoded with Gson.
 */
package com.talviren.radio.francebleu.android.data.region.datastore

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.data.region.model.RegionEntity

import java.io.InputStreamReader

class RegionsDatastore(
    private val context: Context,
    private val gson: Gson
) {

    /**
     * This getter keeps no cache: each access opens and parses the asset again, and getRegion does
     * so once per call.
     */
    val regions: List<RegionEntity> get() = gson.fromJson(
        InputStreamReader(context.assets.open(PATH_REGIONS_FILE), "UTF-8"),
        object : TypeToken<List<RegionEntity>>() {}.type
    )

    fun getRegion(regionId: Int) = regions.find { it.id == regionId }

    companion object {
        const val PATH_REGIONS_FILE = "json/regions.json"
    }
}
