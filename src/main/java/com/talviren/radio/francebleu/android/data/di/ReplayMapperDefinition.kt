package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.LatestNewsMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.MustSeeMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.RecommendationMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.ReplayMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [ReplayMapper].
 */
internal val ReplayMapperDefinition: Definition<ReplayMapper> = {
    ReplayMapper(
        get<MustSeeMapper>(),
        get<AudioMapper>(),
        get<RecommendationMapper>(),
        get<PodcastMapper>(),
        get<LatestNewsMapper>(),
        get<FtvReplayItemMapper>(),
    )
}
