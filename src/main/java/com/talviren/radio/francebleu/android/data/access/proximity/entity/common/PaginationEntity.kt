package com.talviren.radio.francebleu.android.data.access.proximity.entity.common

import com.google.gson.annotations.SerializedName

/**
 * The cursor of the next page; null on the last page.
 */
data class PaginationEntity(
    @SerializedName("next") val next: String?
)
