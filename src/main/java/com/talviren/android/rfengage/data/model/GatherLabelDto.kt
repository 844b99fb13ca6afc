package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * One user field of information_to_gather: asked for (active) and required (mandatory).
 */
data class GatherLabelDto(
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("mandatory")
    var mandatory: Boolean? = null,
)
