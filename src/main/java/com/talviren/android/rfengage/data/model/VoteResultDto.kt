/*
 * Holds one option's tally in a vote result, with every field optional.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * Percentage is an Int, so only whole values are held.
 */
data class VoteResultDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("percentage")
    val percentage: Int? = null
)
