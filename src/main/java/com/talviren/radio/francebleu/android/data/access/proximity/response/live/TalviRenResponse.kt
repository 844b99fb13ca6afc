/*
 * Holds a Gson-parsed response body whose "stations" array maps to a nullable list of
 * StationEntity; a missing key leaves it null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.home.live.StationEntity

data class TalviRenResponse(

    @SerializedName("stations")
    val stations: List<StationEntity>?
)
