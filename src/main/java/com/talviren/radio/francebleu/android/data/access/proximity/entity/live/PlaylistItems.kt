/*
 * Wraps the JSON items array into a list of PlaylistItem.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.entity.live

import com.google.gson.annotations.SerializedName

data class PlaylistItems(
    @SerializedName("items")
    val items: List<PlaylistItem>
)
