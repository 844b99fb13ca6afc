package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Each getter looks its text up again on every call, so it follows the current configuration but
 * repeats the resource read.
 */
class StandbyStringsImpl(val resourcesProvider: ResourcesProvider) : StringResources.StandbyStrings {
    override fun getStandbyTitle(): String = resourcesProvider.getString(R.string.standby_title)

    override fun getStandbySubtitleEditMode(): String =
        resourcesProvider.getString(R.string.standby_subtitle_edit_mode)

    override fun getStandbySubtitleCountdownMode(): String =
        resourcesProvider.getString(R.string.standby_subtitle_countdown_mode)

    override fun getStandbyHours(): String = resourcesProvider.getString(R.string.standby_hours)

    override fun getStandbyMinutes(): String = resourcesProvider.getString(R.string.standby_minutes)

    override fun getStandbyStart(): String = resourcesProvider.getString(R.string.standby_start)

    override fun getStandbyCancel(): String = resourcesProvider.getString(R.string.standby_cancel)

    /**
     * Returned as plain text. Joining hours and minutes with it is left to the caller.
     */
    override fun getStandbyHourSeparator(): String =
        resourcesProvider.getString(R.string.standby_hour_separator)

}
