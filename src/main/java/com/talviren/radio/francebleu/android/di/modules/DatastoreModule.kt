/*
 * Chooses the implementation behind each data store binding: stores over the Cruiser, CruiserLive
 * or BleuWebService clients, runtime cache stores built with no arguments, and stores built from
 * Context and Gson. Several providers declare an interface return type such as ActualityDatastore,
 * so consumers must inject the interface, not the concrete class. The mappers come from
 * DataMapperModule, and the web clients and PreferencesDatastore come from DataModule. All of
 * these are scoped singletons, so every store here shares those instances. The embed binding
 * reuses the cache instance, so EmbedDatastore and CacheEmbedDatastore resolve to one object.
 */
package com.talviren.radio.francebleu.android.di.modules

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser
import com.talviren.radio.francebleu.android.data.access.webservice.CruiserLive
import com.talviren.radio.francebleu.android.data.actuality.datastore.CruiserActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.RuntimeCacheActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.embed.datastore.RuntimeCacheEmbedDatastore
import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore
import com.talviren.radio.francebleu.android.data.embed.datastore.base.EmbedDatastore
import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore
import com.talviren.radio.francebleu.android.data.event.datastore.NetworkEventDatastore
import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.CruiserHighlightDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.RuntimeCacheHighlightDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeDatastore
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore
import com.talviren.radio.francebleu.android.data.live.datasource.CacheLiveDatasource
import com.talviren.radio.francebleu.android.data.live.datasource.CruiserLiveDatastore
import com.talviren.radio.francebleu.android.data.live.datastore.LiveNowDatastore
import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.PreferenceSudokuStoreDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.ResourceSudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore
import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatastoreModule {

    /**
     * Consumers inject ActualityDatastore. The Cruiser-backed class is chosen here, so swapping
     * the implementation only changes this provider.
     */
    @Provides
    @Singleton
    fun provideCruiserActualityDatastore(
        cruiser: Cruiser,
        cruiserActualityMapper: CruiserActualityMapper
    ): ActualityDatastore = CruiserActualityDatastore(cruiser, cruiserActualityMapper)

    /**
     * Returns the concrete type, so this store is injected as CruiserPathDatastore itself.
     */
    @Provides
    @Singleton
    fun provideCruiserPathDatastore(
        cruiser: Cruiser
    ): CruiserPathDatastore = CruiserPathDatastore(cruiser)

    /**
     * @see [RuntimeCacheActualityDatastore]
     */
    @Provides
    @Singleton
    fun provideRuntimeCacheActualityDatastore(): CacheActualityDatastore =
        RuntimeCacheActualityDatastore()

    /**
     * @see [RuntimeCacheEmbedDatastore]
     */
    @Provides
    @Singleton
    fun provideRuntimeCacheEmbedDatastore(): CacheEmbedDatastore =
        RuntimeCacheEmbedDatastore()

    /**
     * Pairs the shared Cruiser client with the scoped highlight mapper from DataMapperModule,
     * whose chain ends at CruiserEmbedMapper.
     */
    @Provides
    @Singleton
    fun provideCruiserHighlightDatastore(
        cruiser: Cruiser,
        mapper: CruiserHighlightMapper
    ): HighlightDatastore = CruiserHighlightDatastore(
        cruiser,
        mapper
    )

    /**
     * @see [RuntimeCacheHighlightDatastore]
     */
    @Provides
    @Singleton
    fun provideRuntimeCacheHighlightDatastore(): CacheHighlightsDatastore =
        RuntimeCacheHighlightDatastore()

    /**
     * Events use BleuWebService rather than Cruiser. The EventDatastore interface hides which
     * client is behind it.
     */
    @Singleton
    @Provides
    fun provideEventDatastore(
        bleuWebService: BleuWebService
    ): EventDatastore = NetworkEventDatastore(bleuWebService)

    @Singleton
    @Provides
    fun provideHoroscopeDatastore(
        cruiser: Cruiser
    ): HoroscopeDatastore = NetworkHoroscopeDatastore(cruiser)

    /**
     * The favorites and user stores need only Context.
     */
    @Singleton
    @Provides
    fun provideFavoritesDatastore(
        context: Context
    ): FavoritesDatastore = FavoritesDatastore(context)

    @Singleton
    @Provides
    fun provideUserDatastore(
        context: Context
    ): UserDatastore = UserDatastore(context)

    /**
     * Binds the maker interface to ResourceSudokuMakerDatastore, which needs only Context. The
     * store binding below also takes Gson.
     */
    @Singleton
    @Provides
    fun provideSudokuMakerDatastore(
        context: Context
    ): SudokuMakerDatastore = ResourceSudokuMakerDatastore(context)

    @Singleton
    @Provides
    fun provideSudokuStoreDatastore(
        context: Context,
        gson: Gson
    ): SudokuStoreDatastore = PreferenceSudokuStoreDatastore(context, gson)

    /**
     * The department, TV station and both region stores take the same Context and Gson pair and
     * are bound under their concrete types. The two region stores are the inputs of DataModule's
     * RegionsRepositoryImpl.
     */
    @Singleton
    @Provides
    fun provideDepartmentDatastore(
        context: Context,
        gson: Gson
    ): DepartmentDatastore = DepartmentDatastore(context, gson)

    @Singleton
    @Provides
    fun provideTvStationDatastore(
        context: Context,
        gson: Gson
    ): TvStationDatastore = TvStationDatastore(context, gson)

    @Singleton
    @Provides
    fun provideRegionsDatastore(
        context: Context,
        gson: Gson
    ): RegionsDatastore = RegionsDatastore(context, gson)

    @Singleton
    @Provides
    fun provideSelectedRegionsDatastore(
        context: Context,
        gson: Gson
    ): SelectedRegionsDatastore = SelectedRegionsDatastore(context, gson)

    /**
     * The parameter is the CruiserLive client, not Cruiser; the two are separate singletons from
     * DataModule.
     */
    @Provides
    @Singleton
    fun provideCruiserLiveDatastore(
        cruiser: CruiserLive
    ): CruiserLiveDatastore = CruiserLiveDatastore(cruiser)

    /**
     * CacheLiveDatasource is constructed inline, so it is not part of the graph. Because the
     * provider is scoped, one such cache exists per component, owned only by this
     * LiveNowDatastore.
     */
    @Provides
    @Singleton
    fun provideLiveNowDatastore(
        cruiserLiveDatastore: CruiserLiveDatastore
    ): LiveNowDatastore = LiveNowDatastore(cruiserLiveDatastore, CacheLiveDatasource())

    /**
     * This is the same PreferencesDatastore instance that the station, standby and app launch
     * stores receive in DataModule.
     */
    @Provides
    @Singleton
    fun provideCrashlyticsDatastore(
        context: Context,
        crashlytics: FirebaseCrashlytics,
        preferencesDatastore: PreferencesDatastore
    ): CrashlyticsDatastore = CrashlyticsDatastore(context, crashlytics, preferencesDatastore)

    /**
     * Binds EmbedDatastore to the scoped cache instance, so injecting either key yields the same
     * RuntimeCacheEmbedDatastore. This compiles only while CacheEmbedDatastore is a subtype of
     * EmbedDatastore.
     */
    @Provides
    @Singleton
    fun provideEmbedDatastore(cacheEmbedDatastore: CacheEmbedDatastore): EmbedDatastore {
        return cacheEmbedDatastore
    }
}
