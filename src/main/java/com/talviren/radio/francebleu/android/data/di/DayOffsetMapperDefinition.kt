package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.program.mapper.DayOffsetMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [DayOffsetMapper].
 */
internal val DayOffsetMapperDefinition: Definition<DayOffsetMapper> =
    { DayOffsetMapper() }
