/*
 * Models a user attribute as a fixed key and a value, with one subclass per attribute. The
 * subclass picks the key and builds the value in its constructor call. Text codes go through
 * AnalyticUtil.slugify first, while the two flags and the TV station id are stored as given.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch.model

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil

/**
 * Because value is typed Any, readers must check its runtime type. It is a slugified String for
 * Department, Region and Station, a Boolean for the two flags, and an Int for TvStation.
 */
sealed class BatchAttribute(val key: String, val value: Any) {
    /**
     * The data class keeps the raw code for equality and copy, while the inherited value holds the
     * slugified form.
     */
    data class Department(val code: String) : BatchAttribute(
        key = BATCH_ATTRIBUTE_KEY_DEPARTMENT,
        value = AnalyticUtil.slugify(code)
    )
    data class HasChosenRegion(val hasChosenRegion: Boolean) : BatchAttribute(
        key = BATCH_ATTRIBUTE_KEY_HAS_CHOSEN_REGION,
        value = hasChosenRegion
    )
    data class PushNotificationOptIn(val areNotificationsEnabled: Boolean) : BatchAttribute(
        key = BATCH_ATTRIBUTE_KEY_PUSH_NOTIFICATION_OPT_IN,
        value = areNotificationsEnabled
    )
    data class Region(val code: String) : BatchAttribute(
        key = BATCH_ATTRIBUTE_KEY_REGION,
        value = AnalyticUtil.slugify(code)
    )
    data class Station(val stationId: String) : BatchAttribute(
        key = BATCH_ATTRIBUTE_KEY_STATION_ID,
        value = AnalyticUtil.slugify(stationId)
    )
    data class TvStation(val id: Int) : BatchAttribute(
        key = BATCH_ATTRIBUTE_KEY_TVSTATIONID,
        value = id
    )

    /**
     * The keys are private, so a key can only be emitted through its own subclass. This keeps each
     * key tied to one kind of value.
     */
    companion object {
        private const val BATCH_ATTRIBUTE_KEY_STATION_ID = "string_stationid"
        private const val BATCH_ATTRIBUTE_KEY_DEPARTMENT = "string_department"
        private const val BATCH_ATTRIBUTE_KEY_REGION = "string_region"
        private const val BATCH_ATTRIBUTE_KEY_TVSTATIONID = "string_tvstationid"
        private const val BATCH_ATTRIBUTE_KEY_HAS_CHOSEN_REGION = "has_chosen_region"
        private const val BATCH_ATTRIBUTE_KEY_PUSH_NOTIFICATION_OPT_IN = "is_push_optin"
    }
}
