/*
 * Holds per-station remote config, which Gson parses as a JSON list through the companion type
 * token.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.EngageConfig
import java.lang.reflect.Type

/**
 * Only stationId has a renamed key; the other JSON keys must match the property names.
 */
data class StationConfigEntity(
    @SerializedName("station_id") val stationId: String?,
    val title: String?,
    val isReplayNatioEnabled: Boolean?,
    val horoscopeShowId: String?,
    val isHoroscopeShowLocal: Boolean?,
    val horoscopeTagId: String?,
    val engage: EngageConfig?
) {
    companion object {
        /**
         * Each read builds a new TypeToken subclass so Gson keeps the generic List type, which
         * erasure would otherwise lose.
         */
        val customListType: Type
            get() = object : TypeToken<List<StationConfigEntity?>?>() {}.type
    }
}
