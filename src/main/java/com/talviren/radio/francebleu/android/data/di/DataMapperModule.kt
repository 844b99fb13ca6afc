/*
 * Registers the data layer's mappers with Koin, each built by calling its constructor with
 * dependencies that Koin resolves by type. Every entry uses single, so within one Koin application
 * each mapper is created once, lazily on its first request, and is then shared by every consumer,
 * including other mappers listed here. Each get() takes its type from the matching constructor
 * parameter, so a dependency can come from this module or from any other module loaded into the
 * same Koin application.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.address.mapper.AddressMapper
import com.talviren.radio.francebleu.android.data.alert.AlertMapper
import com.talviren.radio.francebleu.android.data.alert.AlertTypeMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.AtInternetScreenMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PersistentPropertyMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.PositionPropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.ProvenancePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.SourcePropertiesMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ActualityGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.EngageGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.HomeGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.NewsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.OtherGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.ReplayGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.SettingsGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.TrafficInfoGestureEventMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchEventMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchMediaMapper
import com.talviren.radio.francebleu.android.data.analytic.batch.mapper.BatchScreenMapper
import com.talviren.radio.francebleu.android.data.antenna.mapper.AntennaMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleDetailsMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleListMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleTypeMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.EmbedsMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.EventInfoMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.MarkdownContentMapper
import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import com.talviren.radio.francebleu.android.data.deeplink.mapper.DeepLinkMapper
import com.talviren.radio.francebleu.android.data.engage.EngageInteractionMapper
import com.talviren.radio.francebleu.android.data.engage.EngageInteractionTypeMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayDetailMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayIndicatorMapper
import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.data.home.HomeMapper
import com.talviren.radio.francebleu.android.data.horoscope.mapper.HighlightResponseMapper
import com.talviren.radio.francebleu.android.data.live.mapper.DelayToRefreshMapper
import com.talviren.radio.francebleu.android.data.live.mapper.FranceBleuLiveMapper
import com.talviren.radio.francebleu.android.data.live.mapper.TelroBexLiveMapper
import com.talviren.radio.francebleu.android.data.live.mapper.HomeLiveMetadataMapper
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationFranceBleuMetadataMapper
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationWebRadioMapper
import com.talviren.radio.francebleu.android.data.live.mapper.LiveStreamMapper
import com.talviren.radio.francebleu.android.data.live.mapper.PageReactMapper
import com.talviren.radio.francebleu.android.data.municipality.mapper.MunicipalityMapper
import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper
import com.talviren.radio.francebleu.android.data.program.mapper.DayOffsetMapper
import com.talviren.radio.francebleu.android.data.program.mapper.ProgramMapper
import com.talviren.radio.francebleu.android.data.remoteconfig.mapper.MakeOrgEntityMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.LatestNewsMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.MustSeeMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.RecommendationMapper
import com.talviren.radio.francebleu.android.data.replay.mapper.ReplayMapper
import com.talviren.radio.francebleu.android.data.rubric.mapper.RubricMapper
import com.talviren.radio.francebleu.android.data.station.mapper.LocalStationMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.sudoku.mapper.SudokuGameMapper
import com.talviren.radio.francebleu.android.data.tolisten.mapper.ExpressionsMapper
import com.talviren.radio.francebleu.android.data.trafficinfo.mapper.TrafficInfoMapper
import com.talviren.radio.francebleu.android.data.update.mapper.VersionInfoMapper
import com.talviren.radio.francebleu.android.data.video.VideoInfoMapper
import com.talviren.radio.francebleu.android.data.webradio.mapper.WebRadioDetailsMapper

import org.koin.dsl.module

/**
 * Declaring the value registers nothing by itself; the definitions take effect only once this
 * module is loaded into Koin.
 */
val dataMapperModule = module {
    // Each get() is resolved when this lambda first runs. Adding a constructor parameter therefore
    // needs a matching get() here and a definition for that type in some loaded module. A missing
    // definition makes resolution fail on the first request for this mapper, not when the module
    // is loaded.
    single { AntennaMapper(get(), get()) }
    // Mappers built with no arguments need nothing from the container, so their creation cannot
    // fail for lack of a definition.
    single { LiveStreamMapper() }
    single { FranceBleuLiveMapper(get(), get()) }
    single { AudioMapper(get()) }
    single { PageReactMapper() }

    // Eight dependencies, tied with HomeMapper for the most in this module. Each get() is typed by
    // its own parameter, so two parameters of the same type would both receive the same shared
    // singleton.
    single { AtInternetEventMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    // This is the only gesture-event mapper in the group that takes a dependency; the rest are
    // built with no arguments.
    single { HomeGestureEventMapper(get()) }
    single { ActualityGestureEventMapper() }
    single { OtherGestureEventMapper() }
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

    // Declaration order and the blank-line grouping have no effect on resolution. They only group
    // mappers by feature.
    single { BatchEventMapper() }
    single { BatchScreenMapper() }
    single { BatchMediaMapper() }

    // Because each single is shared, any state a mapper keeps between calls is visible to all of
    // its users.
    single { RadioStationMapper(get()) }
    single { ArticleSourceMapper() }
    single { MakeOrgEntityMapper(get()) }
    single { PodcastMapper() }

    single { AlertTypeMapper() }
    single { AlertMapper(get()) }

    single { RubricMapper() }
    single { LocalStationMapper(get()) }
    // Koin walks the dependencies between mappers as a graph on the first request. If two singles
    // required each other through their constructors, resolving either one would recurse without
    // end, so a new get() argument must not close a cycle.
    single { ArticleListMapper(get(), get(), get(), get()) }

    // The first request here may also build all eight dependencies and, in turn, their own
    // dependencies, so that call pays for the whole subtree. Later requests return the cached
    // instance.
    single { HomeMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { HighlightResponseMapper(get(), get()) }

    single { HomeLiveMetadataMapper(get(), get(), get(), get()) }
    single { LiveStationWebRadioMapper(get()) }
    single { LiveStationFranceBleuMetadataMapper(get(), get()) }
    single { DelayToRefreshMapper() }
    single { ConceptMapper(get()) }

    // The constructor runs inside this lambda, so an exception it throws surfaces as a Koin
    // instance-creation error at the first request.
    single { MarkdownContentMapper(get(), get()) }
    single { EmbedsMapper(get()) }
    single { EventInfoMapper(get()) }

    single { FtvReplayItemMapper(get()) }
    single { ArticlesMapper(get()) }
    single { ArticleDetailsMapper(get(), get(), get(), get()) }
    single { VideoInfoMapper() }

    single { EngageInteractionMapper(get()) }
    single { EngageInteractionTypeMapper() }

    single { ArticleTypeMapper() }

    single { DeepLinkMapper() }

    single { FtvReplayDetailMapper(get(), get(), get(), get()) }
    single { FtvReplayIndicatorMapper() }
    single { MunicipalityMapper() }
    single { AddressMapper() }
    single { TelroBexLiveMapper(get(), get()) }
    single { DayOffsetMapper() }
    single { ProgramMapper(get()) }

    single { MustSeeMapper() }
    single { LatestNewsMapper(get()) }
    single { RecommendationMapper() }
    // The six get() calls fill six constructor parameters in order. A parameter that has a Kotlin
    // default value and no get() here keeps its default instead of receiving a shared instance.
    single { ReplayMapper(get(), get(), get(), get(), get(), get()) }

    single { SudokuGameMapper() }

    single { ExpressionsMapper(get()) }

    single { VersionInfoMapper() }

    single { WebRadioDetailsMapper(get(), get()) }

    // For example, if two screens each request this mapper, they get the same object both times,
    // because it is a single. Declaring it with factory instead would create a new instance on
    // every request.
    single { TrafficInfoMapper() }
}
