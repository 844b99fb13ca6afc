package com.talviren.radio.francebleu.android.data.access.proximity.entity.common

import com.google.gson.annotations.SerializedName

/**
 * Event dates in seconds.
 */
data class EventInfoEntity(
    @SerializedName("startDate") val startDate: Long?,
    @SerializedName("endDate") val endDate: Long?
)
