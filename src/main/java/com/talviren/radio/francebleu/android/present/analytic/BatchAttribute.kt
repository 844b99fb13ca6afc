/*
 * Defines each user attribute sent to Batch as a fixed key paired with a value. String identifiers
 * are slugified through TagUtils when the attribute is built, while booleans are passed unchanged.
 */
package com.talviren.radio.francebleu.android.present.analytic

import com.talviren.radio.francebleu.android.domain.utils.TagUtils

/**
 * value is Any because subclasses supply either a Boolean or a slugified String.
 */
sealed class BatchAttribute(val key: String, val value: Any) {
    data class PushNotificationOptIn(val areNotificationsEnabled: Boolean) :
        BatchAttribute(BATCH_ATTRIBUTE_KEY_PUSH_NOTIFICATION_OPT_IN, areNotificationsEnabled)

    /**
     * The slug, not the raw id, becomes value, while stationId keeps the raw id for data-class
     * equality.
     */
    data class Station(val stationId: String) : BatchAttribute(
        BATCH_ATTRIBUTE_KEY_STATION_ID,
        TagUtils.newSlugify(stationId)
    )

    data class Region(val code: String) : BatchAttribute(
        BATCH_ATTRIBUTE_KEY_REGION,
        TagUtils.newSlugify(code)
    )

    data class Department(val code: String) : BatchAttribute(
        BATCH_ATTRIBUTE_KEY_DEPARTMENT,
        TagUtils.newSlugify(code)
    )

    data class HasChosenRegion(val hasChosenRegion: Boolean) :
        BatchAttribute(BATCH_ATTRIBUTE_KEY_HAS_CHOSEN_REGION, hasChosenRegion)

    data class TvStation(val id: String) : BatchAttribute(
        BATCH_ATTRIBUTE_KEY_TVSTATIONID,
        TagUtils.newSlugify(id)
    )

    /**
     * Keys prefixed string_ hold slugified text; the others hold booleans.
     */
    companion object {
        private const val BATCH_ATTRIBUTE_KEY_PUSH_NOTIFICATION_OPT_IN = "is_push_optin"
        private const val BATCH_ATTRIBUTE_KEY_STATION_ID = "string_stationid"
        private const val BATCH_ATTRIBUTE_KEY_REGION = "string_region"
        private const val BATCH_ATTRIBUTE_KEY_DEPARTMENT = "string_department"
        private const val BATCH_ATTRIBUTE_KEY_HAS_CHOSEN_REGION = "has_chosen_region"
        private const val BATCH_ATTRIBUTE_KEY_TVSTATIONID = "string_tvstationid"
    }
}
