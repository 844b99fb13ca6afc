package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.replay.mapper.MustSeeMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [MustSeeMapper].
 */
internal val MustSeeMapperDefinition: Definition<MustSeeMapper> = { MustSeeMapper() }
