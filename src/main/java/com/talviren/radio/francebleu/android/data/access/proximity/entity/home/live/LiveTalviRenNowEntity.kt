/*
 * Holds only the refresh delay and the talviRen station, both nullable, read by Gson from JSON.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live

import com.google.gson.annotations.SerializedName

data class LiveTalviRenNowEntity(
    @SerializedName("delayToRefresh") val delayToRefreshInMs: Long?,
    @SerializedName("talviRen") val talviRen: StationEntity?
)
