package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.TelroBexLiveMapper
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStreamMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.definition.Definition

/**
 * Koin definition creating [TelroBexLiveMapper].
 */
internal val TelroBexLiveMapperDefinition: Definition<TelroBexLiveMapper> = {
    TelroBexLiveMapper(
        get<LiveStreamMapper>(),
        get<TimberProvider>(),
    )
}
