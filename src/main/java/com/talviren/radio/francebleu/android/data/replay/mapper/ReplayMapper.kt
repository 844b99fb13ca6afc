/*
 * Assembles the Replay model for a station from a ReplayResponse, handing each section to its own
 * injected mapper. Every section is optional in the response. mustSees, recommendations and
 * podcasts fall back to empty lists, and entries their mappers reject are dropped. ftvReplays,
 * latestNews and audios stay null when their part of the response is absent.
 */
package com.talviren.radio.francebleu.android.data.replay.mapper

import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.AudiosResponse
import com.talviren.radio.francebleu.android.data.access.proximity.response.replay.ReplayResponse
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper
import com.talviren.radio.francebleu.android.domain.replay.model.Audios
import com.talviren.radio.francebleu.android.domain.replay.model.Replay
import com.talviren.radio.francebleu.android.domain.station.model.StationDetails

class ReplayMapper(
    private val mustSeeMapper: MustSeeMapper,
    private val audioMapper: AudioMapper,
    private val recommendationMapper: RecommendationMapper,
    private val podcastMapper: PodcastMapper,
    private val latestNewsMapper: LatestNewsMapper,
    private val ftvReplayItemMapper: FtvReplayItemMapper,
) {
    /**
     * Only the station title is taken from stationDetails, and episodes is always left null here.
     */
    fun toReplay(stationDetails: StationDetails, replayResponse: ReplayResponse) = Replay(
        stationTitle = stationDetails.title,
        mustSees = replayResponse.mustSee?.highlightElements?.mapNotNull(mustSeeMapper::toMustSee)
            ?: emptyList(),
        recommendations = replayResponse.recommendations?.highlightElements?.mapNotNull(
            recommendationMapper::toRecommendation
        ) ?: emptyList(),
        podcasts = replayResponse.podcastsAndSeries?.concepts
            ?.mapNotNull(podcastMapper::toPodcast)
            ?: emptyList(),
        audios = replayResponse.toListen.toExpressions(),
        ftvReplays = replayResponse.ftvReplays?.items?.mapNotNull(ftvReplayItemMapper::toFtvReplayItem),
        latestNews = replayResponse.latestNews?.let(latestNewsMapper::toLatestNews),
        episodes = null
    )

    /**
     * A null response gives null audios; otherwise each item goes through AudioMapper and
     * pagination.next is passed along unchanged.
     */
    private fun AudiosResponse?.toExpressions() =
        this?.run { Audios(items?.mapNotNull(audioMapper::toAudio) ?: emptyList(), pagination?.next) }
}
