package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.replay.mapper.RecommendationMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [RecommendationMapper].
 */
internal val RecommendationMapperDefinition: Definition<RecommendationMapper> =
    { RecommendationMapper() }
