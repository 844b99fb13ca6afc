/*
 * Holds the Gson-parsed body of a response whose "antennas" array becomes a nullable list of
 * AntennaEntity.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.live

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.live.AntennaEntity

data class FranceTelevisionResponse(
    @SerializedName("antennas")
    val antennas: List<AntennaEntity>?
)
