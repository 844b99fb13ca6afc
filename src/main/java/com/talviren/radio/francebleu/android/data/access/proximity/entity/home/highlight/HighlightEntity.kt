/*
 * Gson reads a JSON highlight object into three nullable strings and a nested VisualEntity taken
 * from the "visual" key; any absent key leaves its field null.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.home.highlight

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

data class HighlightEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("visual") val visual: VisualEntity?
)
