/*
 * Supplies the network clients and the data stores built on them, each scoped as a singleton so
 * one instance is shared across the component. The Cruiser, CruiserLive, BleuWebService and
 * WeatherWebService clients are created here with no arguments. They are then injected into
 * datastores here and in DatastoreModule. PreferencesDatastore likewise feeds the station, standby
 * and app launch stores here and the crashlytics store in DatastoreModule. Context, Gson,
 * FirebaseRemoteConfig and the three qualified strings are not created in this class, so the
 * component must bind them for the graph to compile.
 */
package com.talviren.radio.francebleu.android.di.modules

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService
import com.talviren.radio.francebleu.android.data.access.weatherapi.WeatherWebService
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.data.access.webservice.CruiserLive
import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore
import com.talviren.radio.francebleu.android.data.proximity.api.ProximityApi
import com.talviren.radio.francebleu.android.data.proximity.api.ProximityApiService
import com.talviren.radio.francebleu.android.data.proximity.datastore.ProximityDatastore
import com.talviren.radio.francebleu.android.data.region.RegionsRepositoryImpl
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.RemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore
import com.talviren.radio.francebleu.android.data.station.datastore.StationDatastore
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherApiDataSource
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherCacheDataSource
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore
import com.talviren.radio.francebleu.android.di.qualifier.DeviceLocale
import com.talviren.radio.francebleu.android.di.qualifier.DeviceScale
import com.talviren.radio.francebleu.android.di.qualifier.HttpUserAgent

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module Dagger pour fournir les dépendances liées à la donnée.
 */
@Module
class DataModule {

    /**
     * Dagger ignores the function name; the Cruiser return type is the key that StationDatastore
     * and the DatastoreModule providers inject.
     */
    @Provides
    @Singleton
    fun provideRxCruiser(): Cruiser = Cruiser()

    @Provides
    @Singleton
    fun provideRxCruiserLive(): CruiserLive = CruiserLive()

    @Provides
    @Singleton
    fun provideBleuWebService(): BleuWebService = BleuWebService()

    @Provides
    @Singleton
    fun provideWeatherWebService(): WeatherWebService = WeatherWebService()

    @Provides
    @Singleton
    fun provideStationDatastore(
        context: Context,
        preferencesDatastore: PreferencesDatastore,
        cruiser: Cruiser
    ): StationDatastore =
        StationDatastore(context, preferencesDatastore, cruiser)

    @Provides
    @Singleton
    fun providePreferencesDatastore(context: Context, gson: Gson): PreferencesDatastore =
        PreferencesDatastore(context, gson)

    /**
     * WeatherCacheDataSource is constructed inline rather than injected, so it is not part of the
     * graph. Because the provider is scoped, one such cache exists per component, held only by
     * this WeatherDatastore.
     */
    @Provides
    @Singleton
    fun provideWeatherDatastore(
        weatherApiDataSource: WeatherApiDataSource
    ): WeatherDatastore = WeatherDatastore(weatherApiDataSource, WeatherCacheDataSource())

    @Provides
    @Singleton
    fun provideWeatherApiDataSource(
        weatherWebService: WeatherWebService
    ): WeatherApiDataSource = WeatherApiDataSource(weatherWebService)

    @Provides
    @Singleton
    fun provideEphemerisDatastore(context: Context, gson: Gson): EphemerisDatastore =
        EphemerisDatastore(context, gson)

    @Provides
    @Singleton
    fun provideStandbyDatastore(preferencesDatastore: PreferencesDatastore): StandbyDatastore =
        StandbyDatastore(preferencesDatastore)

    @Provides
    @Singleton
    fun provideAppLaunchDatastore(
        preferencesDatastore: PreferencesDatastore
    ): AppLaunchDatastore = AppLaunchDatastore(preferencesDatastore)

    /**
     * Combines the injected FirebaseRemoteConfig with Gson; neither one is created in this module.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigDatastore(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        gson: Gson
    ): RemoteConfigDatastore =
        RemoteConfigDatastore(firebaseRemoteConfig, gson)

    /**
     * Binds the concrete RegionsRepositoryImpl type. It is built from the two region datastores
     * that DatastoreModule provides as singletons.
     */
    @Provides
    @Singleton
    fun provideRegionsDataStore(
        regionsDatastore: RegionsDatastore,
        selectedRegionsDatastore: SelectedRegionsDatastore
    ): RegionsRepositoryImpl = RegionsRepositoryImpl(regionsDatastore, selectedRegionsDatastore)

    /**
     * The three String parameters are told apart only by their qualifiers. Without them, Dagger
     * would see several String bindings and fail. No return type is declared, so the binding key
     * is whatever create() returns.
     */
    @Singleton
    @Provides
    fun provideProximityApiService(
        @HttpUserAgent httpUserAgent: String,
        @DeviceLocale locale: String,
        @DeviceScale scale: String
    ) = ProximityApi(httpUserAgent, locale, scale).create()

    /**
     * Takes ProximityApiService from the graph. The return type is likewise inferred from the
     * constructor, as ProximityDatastore.
     */
    @Singleton
    @Provides
    fun provideProximityDatastore(
        service: ProximityApiService
    ) = ProximityDatastore(service)
}
