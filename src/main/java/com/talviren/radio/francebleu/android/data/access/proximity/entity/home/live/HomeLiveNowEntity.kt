/*
 * Gson decodes the "now" object into a refresh delay, a talviRen station, a webradio list and a
 * franceTelevision station, each nullable.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class HomeLiveNowEntity(
    @SerializedName("delayToRefresh") val delayToRefreshInMs: Long?,
    @SerializedName("talviRen") val talviRen: StationEntity?,
    @SerializedName("webradio") val webradio: List<StationEntity>?,
    @SerializedName("franceTelevision") val franceTelevision: StationEntity?
)
