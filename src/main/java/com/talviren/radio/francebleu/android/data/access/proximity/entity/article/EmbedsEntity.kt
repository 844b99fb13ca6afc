package com.talviren.radio.francebleu.android.data.access.proximity.entity.article

import com.google.gson.annotations.SerializedName

/**
 * Embeds of an article body, by key; "embed" holds two map levels, outer key then inner key.
 */
data class EmbedsEntity(
    @SerializedName("image") val image: Map<String, EmbedItemImageEntity>?,
    @SerializedName("audio") val audio: Map<String, EmbedItemAudioEntity>?,
    @SerializedName("embed") val embed: Map<String, Map<String, EmbedItemEntity>>?,
    @SerializedName("bounce") val bounce: Map<String, ArticleLinkEntity>?
)
