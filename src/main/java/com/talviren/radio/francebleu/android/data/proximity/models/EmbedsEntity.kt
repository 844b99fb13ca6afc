/*
 * Groups embedded items by kind in string-keyed maps; the JSON "embed" key fills web, which nests
 * one more string-keyed map level.
 */
package com.talviren.radio.francebleu.android.data.proximity.models

import com.google.gson.annotations.SerializedName

data class EmbedsEntity(
    @SerializedName("audio")
    var audio: HashMap<String, EmbedItemEntity>?,
    @SerializedName("image")
    var image: HashMap<String, EmbedItemEntity>?,
    @SerializedName("embed")
    var web: HashMap<String, HashMap<String, EmbedItemEntity>>?
)
