package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.program.mapper.ProgramMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [ProgramMapper].
 */
internal val ProgramMapperDefinition: Definition<ProgramMapper> = {
    ProgramMapper(
        get<AudioMapper>(),
    )
}
