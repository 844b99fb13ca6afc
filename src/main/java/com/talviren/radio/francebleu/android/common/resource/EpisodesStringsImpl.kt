/*
 * Supplies the episodes screen title by reading one string resource once at construction and
 * keeping it for every later read.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class EpisodesStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.EpisodesStrings {
    override val episodesTitle: String = resourcesProvider.getString(R.string.episodes_title)
}
