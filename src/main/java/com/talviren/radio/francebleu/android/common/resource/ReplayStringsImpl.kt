package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Like the other cached string holders, each label is looked up once in the constructor and then
 * served as is. The getters do no work, but they never follow a later locale change.
 */
class ReplayStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.ReplayStrings {

    private val replayTitle = resourcesProvider.getString(R.string.replay_title)
    private val replayLatestNews = resourcesProvider.getString(R.string.replay_latest_news)
    private val replayEpisodes = resourcesProvider.getString(R.string.replay_episodes)
    private val replayEpisodesEmpty = resourcesProvider.getString(R.string.replay_episodes_empty)
    /**
     * The empty-state text and the add-button label are both read up front, whatever the list
     * holds. The caller decides which one to show.
     */
    private val replayEpisodesAddButton =
        resourcesProvider.getString(R.string.replay_episodes_add_button)
    private val replayPodcasts = resourcesProvider.getString(R.string.replay_podcasts)
    private val replaySectionHighlight =
        resourcesProvider.getString(R.string.replay_section_highlight)
    private val replaySectionRecommendation =
        resourcesProvider.getString(R.string.replay_section_recommendation)
    private val replaySectionRecent = resourcesProvider.getString(R.string.replay_section_recent)
    private val replayPodcastsTitle = resourcesProvider.getString(R.string.replay_podcasts_title)
    private val replaySeeMore = resourcesProvider.getString(R.string.replay_see_more)
    /**
     * This hint comes from the concept_search_hint key, not a replay_ key, so renaming the replay
     * keys leaves it untouched.
     */
    private val replayConceptSearch = resourcesProvider.getString(R.string.concept_search_hint)

    override fun getReplayTitle(): String = replayTitle
    override fun getReplayLatestNews(): String = replayLatestNews
    override fun getReplayEpisodes(): String = replayEpisodes
    override fun getReplayEpisodesEmpty(): String = replayEpisodesEmpty
    override fun getReplayEpisodesAddButton(): String = replayEpisodesAddButton
    override fun getReplayPodcasts(): String = replayPodcasts
    override fun getReplaySectionHighlight(): String = replaySectionHighlight
    override fun getReplaySectionRecommendation(): String = replaySectionRecommendation
    override fun getReplaySectionRecent(): String = replaySectionRecent
    override fun getReplayPodcastsTitle(): String = replayPodcastsTitle
    override fun getReplaySeeMore(): String = replaySeeMore
    override fun getReplayConceptSearch(): String = replayConceptSearch
}
