/*
 * Gson model for a paged set of expressions: pagination, id, visual, title and description
 * describe the set, and items holds its audio entries.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.concept

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.PaginationEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.VisualEntity

/**
 * Every field except items is nullable, so callers must null-check the descriptive fields before
 * use, while items is declared as a non-null list.
 */
data class ExpressionsResponse(
    @SerializedName("pagination")
    val pagination: PaginationEntity?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("visual")
    val visual: VisualEntity?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("items")
    val items: List<AudioInfoEntity>,
)
