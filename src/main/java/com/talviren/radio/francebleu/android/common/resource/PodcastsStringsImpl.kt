/*
 * Provides the podcasts screen's title, subtitle and empty-state texts, each read once from
 * ResourcesProvider during construction. Their types are not declared here; they are inferred from
 * the return type of getString.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

internal class PodcastsStringsImpl(
    val resourcesProvider: ResourcesProvider,
) : StringResources.PodcastsStrings {
    override val podcastsTitle = resourcesProvider.getString(R.string.podcasts_title)
    override val podcastsSubtitle = resourcesProvider.getString(R.string.podcasts_subtitle)
    override val podcastsEmptyTitle = resourcesProvider.getString(R.string.podcasts_empty_title)
    override val podcastsEmptyMessage = resourcesProvider.getString(R.string.podcasts_empty_message)
}
