/*
 * Gson model of a choice with mutable fields that stay null when a key is missing.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

data class ChoiceDto(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("label")
    var label: String? = null,
)
