package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetScreenMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PersistentPropertyMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PositionPropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.SourcePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.EngageGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.NewsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ReplayGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.SettingsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.TrafficInfoGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchEventMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchMediaMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchScreenMapper
import com.talviren.radio.francebleu.android.data.antenna.mapper.AntennaMapper
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStreamMapper
import com.talviren.radio.francebleu.android.data.remoteconfig.mapper.MakeOrgEntityMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import org.koin.dsl.module

/**
 * Koin module related to mappers.
 */
val dataMapperModule = module {
    // Each get() resolves a definition by the constructor parameter's type. That definition may
    // live in any loaded module, but if none matches, Koin throws on first resolution rather than
    // at startup. Singles are built lazily, so the order of entries here does not matter.
    single { AntennaMapper(get(), get()) }
    // single keeps one shared instance per Koin container, so these mappers must not hold per-call
    // state.
    single { LiveStreamMapper() }
    single { NewsGestureEventMapper() }
    single { EngageGestureEventMapper() }
    single { ReplayGestureEventMapper() }
    single { SettingsGestureEventMapper() }
    single { TrafficInfoGestureEventMapper() }
    single { AtInternetScreenMapper() }
    single { PersistentPropertyMapper() }
    single { SourcePropertiesMapper() }
    single { PositionPropertiesMapper() }
    single { ProvenancePropertiesMapper() }
    single { BatchEventMapper() }
    single { BatchScreenMapper() }
    single { BatchMediaMapper() }
    // The same lazy type lookup applies here: the dependency must be declared in a loaded module.
    single { RadioStationMapper(get()) }
    single { ArticleSourceMapper() }
    single { MakeOrgEntityMapper(get()) }
}
