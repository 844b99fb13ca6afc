/*
 * Aggregates a station's replay sections. Three sections are non-null lists, while audios,
 * ftvReplays, episodes and latestNews may be null and need checking before use.
 */
package com.talviren.radio.francebleu.android.domain.replay.model

import com.talviren.radio.francebleu.android.domain.ftvreplay.model.FtvReplayItem
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast

data class Replay(
    val stationTitle: String,
    val mustSees: List<MustSee>,
    val recommendations: List<Recommendation>,
    val audios: Audios?,
    val podcasts: List<Podcast>,
    val ftvReplays: List<FtvReplayItem>?,
    val episodes: Audios?,
    val latestNews: LatestNews?
)
