package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.tolisten.mapper.ExpressionsMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [ExpressionsMapper].
 */
internal val ExpressionsMapperDefinition: Definition<ExpressionsMapper> = {
    ExpressionsMapper(
        get<AudioMapper>(),
    )
}
