/*
 * Holds one page of audio items parsed by Gson, along with the pagination entity that comes with
 * them.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.response.replay

import com.google.gson.annotations.SerializedName
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.AudioInfoEntity
import com.talviren.radio.francebleu.android.data.access.proximity.entity.common.PaginationEntity

/**
 * Both fields are nullable, so a missing key yields null rather than an empty list.
 */
data class AudiosResponse(
    @SerializedName("pagination") val pagination: PaginationEntity?,
    @SerializedName("items") val items: List<AudioInfoEntity>?
)
