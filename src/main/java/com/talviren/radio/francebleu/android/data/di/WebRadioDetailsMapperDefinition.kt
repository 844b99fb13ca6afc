package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationWebRadioMapper
import com.talviren.radio.francebleu.android.data.webradio.mapper.WebRadioDetailsMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.definition.Definition

/**
 * Koin definition creating [WebRadioDetailsMapper].
 */
internal val WebRadioDetailsMapperDefinition: Definition<WebRadioDetailsMapper> = {
    WebRadioDetailsMapper(
        get<LiveStationWebRadioMapper>(),
        get<TimberProvider>(),
    )
}
