/*
 * Builds relative and event date labels. Minutes, hours and dates already arrive as Strings, so
 * number and date formatting happens before these calls. Each function resolves its text from
 * ResourcesProvider per call, and only whenDateYesterday is fixed at construction.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class DateResourcesImpl(
    private val resourcesProvider: ResourcesProvider
) : StringResources.DateStrings {
    override fun whenDateMinutes(minutes: String) =
        resourcesProvider.getString(R.string.when_date_minutes, minutes)

    override fun whenDateHours(hours: String) =
        resourcesProvider.getString(R.string.when_date_hours, hours)

    override val whenDateYesterday: String =
        resourcesProvider.getString(R.string.when_date_yesterday)

    override fun eventDateOneDate(date: String) =
        resourcesProvider.getString(R.string.event_date_one_date, date)

    override fun eventDateTwoDate(dateOne: String, dateTwo: String) =
        resourcesProvider.getString(R.string.event_date_two_date, dateOne, dateTwo)
}
