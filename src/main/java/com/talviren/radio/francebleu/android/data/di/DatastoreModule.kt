/*
 * Registers the app's datastores in one Koin module, each as a singleton that pulls its
 * datasources, mappers, Gson, logging provider or Android context from the same container.
 * Station, app config, network, ephemeris, municipality, podcast, election, department, weather,
 * remote-config and horoscope datastores are declared inline, and the rest are added by
 * DatastoreModuleFunction, which receives the module being built. Dependencies overlap:
 * CalendarTimeDatasource feeds ephemeris and weather, Gson feeds three parsers, and
 * FirebaseRemoteConfigDatasource feeds four readers. Singles are created when first resolved, so
 * they are built in the order consumers first ask for them, not in declaration order.
 */
package com.talviren.radio.francebleu.android.data.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.data.appconfig.datastore.ReleaseAppConfigDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.ephemeris.datasource.AssetEphemerisDatasource
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.municipality.datasource.GeocodeDatasource
import com.talviren.radio.francebleu.android.data.municipality.datasource.MunicipalityPrefDatasource
import com.talviren.radio.francebleu.android.data.municipality.datastore.MunicipalityDatastore
import com.talviren.radio.francebleu.android.data.municipality.mapper.MunicipalityMapper
import com.talviren.radio.francebleu.android.data.network.datastore.NetworkDatastore
import com.talviren.radio.francebleu.android.data.podcasts.datasource.PodcastsApiDatasource
import com.talviren.radio.francebleu.android.data.podcasts.datastore.PodcastsDatastore
import com.talviren.radio.francebleu.android.data.podcasts.mapper.PodcastMapper
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AdvertisingRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.ElectionRemoteConfigDataStore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.MakeOrgRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.mapper.MakeOrgEntityMapper
import com.talviren.radio.francebleu.android.data.station.datasource.AssetsStationDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.PapiStationDatasource
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.LocalStationMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.data.time.datasource.CalendarTimeDatasource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherApiDataSource
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherCacheDataSource
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is built lazily on first request and then shared for the life of the Koin container.
 * A get<T>() with no matching definition fails only when that datastore is first resolved, not
 * when this module loads.
 */
val datastoreModule: Module = module {
    // Station

    single<StationsDatastore> {
        // Dependencies are passed by position, so the order of these get calls must follow the
        // constructor's parameter order.
        StationsDatastore(
            get<AssetsStationDatasource>(),
            get<PapiStationDatasource>(),
            get<LocalStationMapper>(),
            get<RadioStationMapper>(),
        )
    }

    // AppConfig

    single<AppConfigDatastore> {
        // Consumers ask for the AppConfigDatastore type, so swapping the implementation here
        // changes it for every injection site without touching callers.
        ReleaseAppConfigDatastore()
    }

    // Network

    single<NetworkDatastore> {
        // Needs a definition bound to Application itself, and the lookup fails when this datastore
        // is first resolved if there is none.
        NetworkDatastore(
            get<Application>(),
            get<TimberProvider>(),
        )
    }

    // Ephemeris

    single<EphemerisDatastore> {
        // Ephemeris and weather both request CalendarTimeDatasource, but they share one instance
        // only if that type is itself registered as a single.
        EphemerisDatastore(
            get<AssetEphemerisDatasource>(),
            get<CalendarTimeDatasource>(),
        )
    }

    // Municipality

    single<MunicipalityDatastore> {
        // Positional again, so GeocodeDatasource, MunicipalityPrefDatasource and
        // MunicipalityMapper must stay in the constructor's order.
        MunicipalityDatastore(
            get<GeocodeDatasource>(),
            get<MunicipalityPrefDatasource>(),
            get<MunicipalityMapper>(),
        )
    }

    // Podcast

    single<PodcastsDatastore> {
        // The PodcastMapper is resolved once, when this single is created, and is then kept for
        // the singleton's lifetime, even if PodcastMapper is registered as a factory.
        PodcastsDatastore(
            get<PodcastsApiDatasource>(),
            get<PodcastMapper>(),
        )
    }

    // Elections

    single<ElectionRemoteConfigDataStore> {
        // The Gson requested here and by the department and MakeOrg datastores resolves to the
        // same definition, so its configuration applies to all three parsers.
        ElectionRemoteConfigDataStore(
            get<FirebaseRemoteConfigDatasource>(),
            get<Gson>(),
        )
    }

    // Department

    single<DepartmentDatastore> {
        // Koin matches by the exact requested type, so this needs a definition bound to Context;
        // one registered only as Application would not satisfy it.
        DepartmentDatastore(
            get<Context>(),
            get<Gson>(),
        )
    }

    // Weather

    single<WeatherDatastore> {
        // The API source, the cache source and the calendar source must all be resolvable when
        // weather is first requested, or that request throws.
        WeatherDatastore(
            get<WeatherApiDataSource>(),
            get<WeatherCacheDataSource>(),
            get<CalendarTimeDatasource>(),
        )
    }

    // Remote Config

    single<AdvertisingRemoteConfigDatastore> {
        // All remote-config datastores read through the same FirebaseRemoteConfigDatasource
        // definition, so they see one shared fetched config.
        AdvertisingRemoteConfigDatastore(get<FirebaseRemoteConfigDatasource>())
    }

    // Unlike the advertising and horoscope datastores, this one also takes a mapper, Gson and a
    // logging provider, so each of those must be registered too.
    single<MakeOrgRemoteConfigDatastore> {
        MakeOrgRemoteConfigDatastore(
            get<FirebaseRemoteConfigDatasource>(),
            get<MakeOrgEntityMapper>(),
            get<Gson>(),
            get<TimberProvider>(),
        )
    }

    // Horoscope

    single<HoroscopeRemoteConfigDatastore> {
        // Same single-argument shape as the advertising datastore, and later reads reuse the
        // instance built on the first request.
        HoroscopeRemoteConfigDatastore(get<FirebaseRemoteConfigDatasource>())
    }

    // Every other datastore, each built from its constructor.
    DatastoreModuleFunction(this)
}
