/*
 * Supplies the replay screen texts by reading each string resource once, when the object is built,
 * through the ResourcesProvider. The provider is not kept as a field, so the class cannot look
 * anything up after it is built, and every value reflects the configuration at that moment.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ReplayStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.ReplayStrings {

    override val replayTitle = resourcesProvider.getString(R.string.replay_title)
    override val replayLatestNews = resourcesProvider.getString(R.string.replay_latest_news)
    override val replayEpisodes = resourcesProvider.getString(R.string.replay_episodes)
    override val replayEpisodesEmpty = resourcesProvider.getString(R.string.replay_episodes_empty)
    override val replayEpisodesAddButton =
        resourcesProvider.getString(R.string.replay_episodes_add_button)
    override val replayPodcasts = resourcesProvider.getString(R.string.replay_podcasts)
    override val replaySectionHighlight =
        resourcesProvider.getString(R.string.replay_section_highlight)
    override val replaySectionRecommendation =
        resourcesProvider.getString(R.string.replay_section_recommendation)
    override val replaySectionRecent = resourcesProvider.getString(R.string.replay_section_recent)
    override val replayPodcastsTitle = resourcesProvider.getString(R.string.replay_podcasts_title)
    override val replaySeeMore = resourcesProvider.getString(R.string.replay_see_more)
    /**
     * Reads concept_search_hint, a key outside the replay_ naming of the other properties, so
     * renaming either resource must be done together with this line.
     */
    override val replayConceptSearch = resourcesProvider.getString(R.string.concept_search_hint)

}
