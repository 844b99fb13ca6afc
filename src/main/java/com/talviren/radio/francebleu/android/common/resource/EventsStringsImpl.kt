/*
 * Supplies the events screen title, read from string resources once at construction and reused on
 * every access.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class EventsStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.EventsStrings {
    override val eventsTitle: String = resourcesProvider.getString(R.string.events_title)
}
