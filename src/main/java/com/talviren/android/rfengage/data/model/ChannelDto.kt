/*
 * Holds one channel record as it is read from JSON through Gson. Each property is bound to a
 * snake_case key by its `@SerializedName` annotation. Renaming a Kotlin property therefore leaves
 * the wire format unchanged, while editing an annotation string changes which JSON key feeds that
 * property.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use. A key that is absent from the JSON keeps its default: `appUserCount` stays 0
 * and every other field stays null. An explicit JSON null still sets `appUserCount` to null,
 * because it is a nullable boxed type. All properties are `var`, so `equals`, `hashCode` and
 * `copy` reflect their current values, and mutating an instance changes its hash.
 */
data class ChannelDto (

    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("app_user_count") var appUserCount: Int? = 0,
    @SerializedName("notification_emails") var notificationEmails: String? = null,
    @SerializedName("debug_key") var debugKey: String? = null,
    @SerializedName("subscription_level") var subscriptionLevel: String? = null,
    @SerializedName("interaction_available_voice") var interactionAvailableVoice: Boolean? = null,
    @SerializedName("interaction_available_vote") var interactionAvailableVote: Boolean? = null,
    @SerializedName("interaction_available_choice") var interactionAvailableChoice: Boolean? = null,
    @SerializedName("interaction_available_registration") var interactionAvailableRegistration: Boolean? = null,
    @SerializedName("interaction_available_sms") var interactionAvailableSms: Boolean? = null,
    @SerializedName("interaction_available_video") var interactionAvailableVideo: Boolean? = null,
    @SerializedName("features_multiple_interactions") var featuresMultipleInteractions: Boolean? = null,
    @SerializedName("features_multiple_widgets") var featuresMultipleWidgets: Boolean? = null,
    @SerializedName("ftp_enabled") var ftpEnabled: Boolean? = null,
    @SerializedName("ftp_address") var ftpAddress: String? = null,
    @SerializedName("ftp_login") var ftpLogin: Boolean? = null,
    @SerializedName("ftp_password") var ftpPassword: String? = null,
    @SerializedName("logo_url") var logoUrl: String? = null,
    @SerializedName("background_url") var backgroundUrl: String? = null,
    @SerializedName("stream_url") var streamUrl: String? = null,
    @SerializedName("primary_color") var primaryColor: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("logo_visible") var logoVisible: Boolean? = null,
    @SerializedName("activated") var activated: Boolean? = null,
    @SerializedName("stream_enabled") var streamEnabled: Boolean? = null,
    @SerializedName("gamification") var gamification: Boolean? = null,
    @SerializedName("sharing_enabled") var sharingEnabled: Boolean? = null,
    @SerializedName("my_space_enabled") var mySpaceEnabled: Boolean? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("label") var label: String? = null

)
