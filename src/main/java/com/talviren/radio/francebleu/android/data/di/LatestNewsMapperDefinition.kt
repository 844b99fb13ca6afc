package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.LatestNewsMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [LatestNewsMapper].
 */
internal val LatestNewsMapperDefinition: Definition<LatestNewsMapper> = {
    LatestNewsMapper(
        get<AudioMapper>(),
    )
}
