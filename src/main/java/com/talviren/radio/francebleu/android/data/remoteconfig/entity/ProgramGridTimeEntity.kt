/*
 * Holds an hour and minute pair that Gson parses for grid slots.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

data class ProgramGridTimeEntity(
    @SerializedName("hours") val hours: Int,
    @SerializedName("minutes") val minutes: Int
)
