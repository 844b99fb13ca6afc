package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ActualityGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.EngageGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.HomeGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.NewsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.OtherGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ReplayGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.SettingsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.TrafficInfoGestureEventMapper
import org.koin.core.definition.Definition

/**
 * Koin definition creating [AtInternetEventMapper].
 */
internal val AtInternetEventMapperDefinition: Definition<AtInternetEventMapper> = {
    AtInternetEventMapper(
        get<HomeGestureEventMapper>(),
        get<NewsGestureEventMapper>(),
        get<OtherGestureEventMapper>(),
        get<EngageGestureEventMapper>(),
        get<ReplayGestureEventMapper>(),
        get<SettingsGestureEventMapper>(),
        get<ActualityGestureEventMapper>(),
        get<TrafficInfoGestureEventMapper>(),
    )
}
