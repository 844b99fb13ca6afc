/*
 * Provides the standby timer texts through custom getters, so unlike the other holders nothing is
 * stored. Each property read calls the provider again and reflects its current configuration, at
 * the cost of one lookup per read.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class StandbyStringsImpl(val resourcesProvider: ResourcesProvider) : StringResources.StandbyStrings {
    override val standbyTitle: String get() = resourcesProvider.getString(R.string.standby_title)

    override val standbySubtitleEditMode: String get() =
        resourcesProvider.getString(R.string.standby_subtitle_edit_mode)

    override val standbySubtitleCountdownMode: String get() =
        resourcesProvider.getString(R.string.standby_subtitle_countdown_mode)

    override val standbyHours: String get() = resourcesProvider.getString(R.string.standby_hours)

    override val standbyMinutes: String get() = resourcesProvider.getString(R.string.standby_minutes)

    override val standbyStart: String get() = resourcesProvider.getString(R.string.standby_start)

    override val standbyCancel: String get() = resourcesProvider.getString(R.string.standby_cancel)

    /**
     * Looked up on each access, so a caller formatting times in a loop repeats the lookup each
     * time unless it reads the value once into a local.
     */
    override val standbyHourSeparator: String get() =
        resourcesProvider.getString(R.string.standby_hour_separator)

}
