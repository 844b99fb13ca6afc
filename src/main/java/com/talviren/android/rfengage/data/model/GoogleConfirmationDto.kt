/*
 * Models one confirmation record that Gson fills from JSON. It carries a nested author user,
 * numeric ids for segment, show, program, channel and interaction, and the text content, tags,
 * label, nickname and city. It also holds flags for read and permanent state.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its property null. The created_at value stays as a raw string and
 * is not parsed into a date.
 */
data class GoogleConfirmationDto(
    @SerializedName("author_app_user")
    var authorAppUser: AuthorAppUserDto? = null,
    @SerializedName("segment")
    var segment: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("author_id")
    var author_id: String? = null,
    @SerializedName("author_app_user_id")
    var authorAppUserId: Int? = null,
    @SerializedName("show_id")
    var showId: Int? = null,
    @SerializedName("program_id")
    var programId: Int? = null,
    @SerializedName("channel_id")
    var channelId: Int? = null,
    @SerializedName("interaction_id")
    var interactionId: Int? = null,
    @SerializedName("tags")
    var tags: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("is_permanent")
    var isPermanent: Boolean? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("read")
    var read: Boolean? = null,
    @SerializedName("label")
    var label: String? = null
)
