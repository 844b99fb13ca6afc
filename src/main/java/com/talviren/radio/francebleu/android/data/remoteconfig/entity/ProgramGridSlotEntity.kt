/*
 * Describes one program grid slot: a day string plus start and end times as hour-minute entities.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.entity

import com.google.gson.annotations.SerializedName

data class ProgramGridSlotEntity(
    @SerializedName("day") val day: String,
    @SerializedName("startTime") val startTime: ProgramGridTimeEntity,
    @SerializedName("endTime") val endTime: ProgramGridTimeEntity
)
