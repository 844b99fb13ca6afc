/*
 * Gson model of a diffusion space. Unlike VoxmDiffusionSpace, its title may be null, and every
 * field is mutable and null when absent.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

data class DiffusionSpaceDto(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("channel_id")
    var channelId: Int? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("title")
    var title: String? = null,
)
