/*
 * Holds one program record as Gson reads it from or writes it to JSON, with each property bound to
 * its JSON key through @SerializedName rather than its Kotlin name. The class has no logic, and
 * callers read and change its mutable properties directly.
 */
package com.talviren.android.rfengage.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON stays null. This means isPermanent and isEmpty
 * can be null as well as true or false. Dates, times, order, ratios and colors are kept as raw
 * strings and are not parsed here.
 */
data class ProgramDto(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("channel_id")
    var channelId: String? = null,
    @SerializedName("created_at")
    var createAt: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("sub_title")
    var subtitle: String? = null,
    @SerializedName("primary_color")
    var primaryColor: String? = null,
    @SerializedName("program_image_url")
    var programImageUrl: String? = null,
    @SerializedName("program_banner_url")
    var programVannerUrl: String? = null,
    @SerializedName("program_image_ratio")
    var programImageRatio: String? = null,
    @SerializedName("program_banner_ratio")
    var programBannerRatio: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    @SerializedName("image_crop")
    var imageCrop: String? = null,
    @SerializedName("week_days")
    var weekDays: String? = null,
    @SerializedName("theme_color")
    var themeColor: String? = null,
    @SerializedName("is_permanent")
    var isPermanent: Boolean? = null,
    @SerializedName("is_empty")
    var isEmpty: Boolean? = null,
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("order")
    var order: String? = null,
    @SerializedName("debug_key")
    var debugKey: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("end_time")
    var endTime: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("background_url")
    var backgroundUrl: String? = null
)
