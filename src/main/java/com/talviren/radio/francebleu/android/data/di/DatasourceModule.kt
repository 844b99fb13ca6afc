/*
 * Registers the app's data-source classes with the Koin container as singletons, so each is built
 * once, when first requested, and then shared by every class that asks for it. Constructor
 * arguments are filled by get(), which Koin resolves from each parameter's declared type against
 * the definitions in all loaded modules. Two interfaces, HomeDataSource and FtvReplayDataSource,
 * are bound to their API implementations by delegating to those implementations' own definitions.
 * Declaration order does not matter, because nothing is resolved until an instance is first
 * requested.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.atinternet.AtInternetDatasource
import com.talviren.radio.francebleu.android.data.analytic.batch.BatchDatasource
import com.talviren.radio.francebleu.android.data.analytic.firebase.FirebaseDatasource
import com.talviren.radio.francebleu.android.data.analytic.kirby.KirbyDatasource
import com.talviren.radio.francebleu.android.data.antenna.datasource.PapiAntennaDatasource
import com.talviren.radio.francebleu.android.data.appconfig.datasource.DebugAppPrefDatasource
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesDetailsProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesListProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesRubricApiDatasource
import com.talviren.radio.francebleu.android.data.concept.datasource.ProximityConceptDatasource
import com.talviren.radio.francebleu.android.data.deeplink.datasource.DeeplinkMatcherDatasource
import com.talviren.radio.francebleu.android.data.department.datastore.SecondaryDatasource
import com.talviren.radio.francebleu.android.data.device.AppWidgetDatasource
import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import com.talviren.radio.francebleu.android.data.ephemeris.datasource.AssetEphemerisDatasource
import com.talviren.radio.francebleu.android.data.expression.datasource.ProximityExpressionDatasource
import com.talviren.radio.francebleu.android.data.expression.datastore.ExpressionDatastore
import com.talviren.radio.francebleu.android.data.favorite.datasource.FavoritesPreferencesDatasource
import com.talviren.radio.francebleu.android.data.folders.datasource.HighlightArticlesApiDatasource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayApiDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayMockDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.ProximityFtvReplayDatasource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeApiDataSource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeDataSource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeMockDataSource
import com.talviren.radio.francebleu.android.data.horoscope.datasource.HoroscopeApiDatasource
import com.talviren.radio.francebleu.android.data.live.datasource.ProximityLiveMetadataDatasource
import com.talviren.radio.francebleu.android.data.migration.datasource.MigrationCurrentStationDatasource
import com.talviren.radio.francebleu.android.data.municipality.datasource.GeocodeDatasource
import com.talviren.radio.francebleu.android.data.municipality.datasource.MunicipalityPrefDatasource
import com.talviren.radio.francebleu.android.data.next.datastore.NextArticleDatastore
import com.talviren.radio.francebleu.android.data.notification.datasource.AndroidNotificationChannelDatasource
import com.talviren.radio.francebleu.android.data.podcasts.datasource.PodcastsApiDatasource
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.replay.datasource.ReplayDataSource
import com.talviren.radio.francebleu.android.data.rubric.datasource.RubricApiDatasource
import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyAlarmDatasource
import com.talviren.radio.francebleu.android.data.standby.datasource.StandbyPrefDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.PapiStationDatasource
import com.talviren.radio.francebleu.android.data.sudoku.datasource.PreferenceSudokuStoreDatasource
import com.talviren.radio.francebleu.android.data.sudoku.datasource.ResourceSudokuMakerDatasource
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.data.trafficinfo.TomTomTrafficDatasource
import com.talviren.radio.francebleu.android.data.trafficinfo.TrafficInfoPreferencesDatasource
import com.talviren.radio.francebleu.android.data.update.datasource.UpdatePrefsDatasource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherApiDataSource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherCacheDataSource
import com.talviren.radio.francebleu.android.data.webradio.datasource.PapiWebRadioDetailsDatasource

import org.koin.dsl.module

/**
 * The module takes effect only once it is loaded into Koin at startup. A get() whose type has no
 * definition in any loaded module does not fail here; it throws when that singleton is first
 * created.
 */
val datasourceModule = module {
    single { HighlightArticlesApiDatasource(get()) }
    // A no-argument singleton like this one is one instance for the whole Koin context, so any
    // state it keeps is seen by every consumer and lasts until the context is stopped.
    single { NextArticleDatastore() }
    single { WeatherCacheDataSource() }
    single { RuntimeCacheEmbedDatasource() }
    // The definition body is not written inline but taken from ReplayDataSourceDefinition, passed
    // as the named definition argument. What it builds, and the type it is registered under, are
    // decided there.
    single(definition = ReplayDataSourceDefinition)
    // Asking for HomeDataSource returns the very same object as asking for HomeApiDataSource,
    // since this lambda only fetches that definition. Switching to HomeMockDataSource means
    // changing the type argument of this get.
    single<HomeDataSource> { get<HomeApiDataSource>() }
    // FtvReplayDataSource follows the same delegation pattern and resolves to the
    // FtvReplayApiDataSource singleton declared further down. The later position works because
    // lookup happens at request time.
    single<FtvReplayDataSource> { get<FtvReplayApiDataSource>() }
    single { MunicipalityPrefDatasource(get()) }
    single { GeocodeDatasource(get()) }
    single { PapiAntennaDatasource(get()) }
    single { DebugAppPrefDatasource(get()) }
    single { AppWidgetDatasource() }
    // Each get() takes its type from the matching constructor parameter, so the number of get()
    // calls must equal the constructor's parameter count.
    single { AtInternetDatasource(get(), get(), get()) }
    single { CurrentStationDatasource(get()) }
    single { SecondaryDatasource(get(), get()) }
    single { AssetsStationDatasource(get(), get()) }
    single { PreferencesDatasource(get()) }
    single { KirbyDatasource(get(), get()) }
    single { FirebaseDatasource(get()) }
    single { BatchDatasource(get()) }
    single { FirebaseRemoteConfigDatasource(get()) }
    single { PodcastsApiDatasource(get()) }
    single { CalendarTimeDatasource() }
    single { AssetEphemerisDatasource(get(), get()) }
    single { WeatherApiDataSource(get(), get()) }
    single { PapiStationDatasource(get()) }
    single { ProximityLiveMetadataDatasource(get(), get()) }
    // Six dependencies are resolved here, more than in any other definition in this module. Each
    // one needs a definition in some loaded module, or creating ExpressionDatastore fails.
    single { ExpressionDatastore(get(), get(), get(), get(), get(), get()) }
    single { ProximityExpressionDatasource(get()) }
    single { ArticlesDetailsProximityApiDatasource(get()) }
    single { ArticlesListProximityApiDatasource(get()) }
    single { ArticlesRubricApiDatasource(get()) }
    single { ProximityConceptDatasource(get()) }
    single { DeeplinkMatcherDatasource(get()) }
    single { FavoritesPreferencesDatasource(get(), get(), get()) }
    single { TrafficInfoPreferencesDatasource(get(), get()) }
    single { FtvReplayApiDataSource(get()) }
    single { ProximityFtvReplayDatasource(get()) }
    // The mock and API implementations are both registered. Because each is keyed by its concrete
    // class, they coexist with the FtvReplayDataSource binding without clashing.
    single { FtvReplayMockDataSource(get()) }
    single { HomeApiDataSource(get(), get()) }
    // Like FtvReplayMockDataSource, this mock can only be reached by asking for its concrete
    // class, because the HomeDataSource binding points at the API implementation.
    single { HomeMockDataSource(get()) }
    single { HoroscopeApiDatasource(get()) }
    single { MigrationCurrentStationDatasource(get(), get(), get()) }
    single { AndroidNotificationChannelDatasource(get(), get()) }
    single { RubricApiDatasource(get()) }
    single { StandbyAlarmDatasource(get(), get()) }
    single { StandbyPrefDatasource(get()) }
    single { PreferenceSudokuStoreDatasource(get(), get(), get()) }
    single { ResourceSudokuMakerDatasource(get()) }
    single { UpdatePrefsDatasource(get()) }
    single { PapiWebRadioDetailsDatasource(get()) }
    // As a single, this traffic data source and whatever it is given are created once and reused
    // for the life of the Koin context.
    single { TomTomTrafficDatasource(get()) }
}
