/*
 * Wires the app's repository layer into Dagger by binding each domain repository interface to its
 * data-layer implementation. For every provider method, Dagger resolves the parameters from the
 * rest of the graph, calls the method, and hands the result to any class that injects the
 * interface type. Every binding is @Singleton, so within one component each provider body runs at
 * most once and its result is reused. Several datastore types are requested by more than one
 * provider; whether those providers receive one shared datastore instance depends on how the
 * datastores are bound elsewhere.
 */
package com.talviren.radio.francebleu.android.di.modules

import android.content.Context

import com.talviren.radio.francebleu.android.data.actuality.ActualityRepositoryImpl
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper
import com.talviren.radio.francebleu.android.data.ads.AppLaunchRepositoryImpl
import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsRepositoryImpl
import com.talviren.radio.francebleu.android.data.department.DepartmentRepositoryImpl
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.device.DeviceRepositoryImpl
import com.talviren.radio.francebleu.android.data.embed.EmbedDataRepositoryImpl
import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore
import com.talviren.radio.francebleu.android.data.embed.datastore.base.EmbedDatastore
import com.talviren.radio.francebleu.android.data.ephemeris.EphemerisRepositoryImpl
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore
import com.talviren.radio.francebleu.android.data.event.EventRepositoryImpl
import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper
import com.talviren.radio.francebleu.android.data.favorites.FavoriteRepositoryImpl
import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.data.highlight.HighlightRepositoryImpl
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore
import com.talviren.radio.francebleu.android.data.horoscope.HoroscopeRepositoryImpl
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore
import com.talviren.radio.francebleu.android.data.live.LiveNowRepositoryImpl
import com.talviren.radio.francebleu.android.data.live.datastore.LiveNowDatastore
import com.talviren.radio.francebleu.android.data.path.PathDataRepositoryImpl
import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore
import com.talviren.radio.francebleu.android.data.proximity.ProximityRepositoryImpl
import com.talviren.radio.francebleu.android.data.proximity.datastore.ProximityDatastore
import com.talviren.radio.francebleu.android.data.region.RegionsRepositoryImpl
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.RemoteConfigRepositoryImpl
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.RemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.standby.StandbyRepositoryImpl
import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore
import com.talviren.radio.francebleu.android.data.station.StationRepositoryImpl
import com.talviren.radio.francebleu.android.data.station.datastore.StationDatastore
import com.talviren.radio.francebleu.android.data.sudoku.SudokuRepositoryImpl
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore
import com.talviren.radio.francebleu.android.data.time.TimeRepositoryImpl
import com.talviren.radio.francebleu.android.data.tvstations.TvStationRepositoryImpl
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore
import com.talviren.radio.francebleu.android.data.user.UserRepositoryImpl
import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore
import com.talviren.radio.francebleu.android.data.weather.WeatherRepositoryImpl
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository
import com.talviren.radio.francebleu.android.domain.event.EventRepository
import com.talviren.radio.francebleu.android.domain.favorites.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository
import com.talviren.radio.francebleu.android.domain.path.PathDataRepository
import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository
import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository
import com.talviren.radio.francebleu.android.domain.user.UserRepository
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger creates this module through its no-argument constructor. The module holds no fields, so
 * each provider's result depends only on its parameters.
 */
@Module
class RepositoryModule {

    /**
     * The actuality repository receives its own network and cache datastores plus the embed cache.
     * The arguments are positional and must follow the ActualityRepositoryImpl constructor order.
     * Because the three types differ, a wrong order fails to compile instead of silently
     * misrouting data.
     */
    @Provides
    @Singleton
    fun provideActualityDataRepository(
        actualityDatastore: ActualityDatastore,
        cacheActualityDatastore: CacheActualityDatastore,
        cacheEmbedDatastore: CacheEmbedDatastore,
    ): ActualityRepository {
        return ActualityRepositoryImpl(actualityDatastore, cacheActualityDatastore, cacheEmbedDatastore)
    }

    /**
     * The EventMapper must also have a binding in the graph. If Dagger finds no binding for either
     * parameter, it reports an error at compile time, not at runtime.
     */
    @Provides
    @Singleton
    fun provideEventRepository(eventDatastore: EventDatastore, eventMapper: EventMapper): EventRepository {
        return EventRepositoryImpl(eventDatastore, eventMapper)
    }

    /**
     * Only EmbedDatastore is passed here. Within this module, the CacheEmbedDatastore binding is
     * consumed solely by provideActualityDataRepository.
     */
    @Provides
    @Singleton
    fun provideEmbedDataRepository(
        embedDatastore: EmbedDatastore,
    ): EmbedRepository {
        return EmbedDataRepositoryImpl(embedDatastore)
    }

    /**
     * The parameter type is CruiserPathDatastore itself, so Dagger needs a binding for exactly
     * that type, not for a supertype.
     */
    @Provides
    @Singleton
    fun providePathDataRepository(
        cruiserPathDatastore: CruiserPathDatastore,
    ): PathDataRepository {
        return PathDataRepositoryImpl(cruiserPathDatastore)
    }

    /**
     * StationDatastore is requested here and also by provideDepartmentRepository. Both
     * repositories see whatever instance or instances that binding supplies.
     */
    @Provides
    @Singleton
    fun provideStationRepository(
        stationDatastore: StationDatastore,
    ): StationRepository {
        return StationRepositoryImpl(stationDatastore)
    }

    /**
     * The horoscope repository reuses the two mappers from the actuality data package. Any change
     * to their output also changes what this repository produces.
     */
    @Provides
    @Singleton
    fun provideHoroscopeRepository(
        horoscopeDatastore: NetworkHoroscopeDatastore,
        actualityMapper: CruiserActualityMapper,
        taxonomyMapper: CruiserTaxonomyMapper,
    ): HoroscopeRepository {
        return HoroscopeRepositoryImpl(horoscopeDatastore, actualityMapper, taxonomyMapper)
    }

    /**
     * The weather repository takes RemoteConfigDatastore directly rather than
     * RemoteConfigRepository. It therefore depends on the same datastore type that
     * provideRemoteConfigRepository wraps.
     */
    @Provides
    @Singleton
    fun provideWeatherRepository(
        weatherDatastore: WeatherDatastore,
        remoteConfigDatastore: RemoteConfigDatastore,
    ): WeatherRepository {
        return WeatherRepositoryImpl(weatherDatastore, remoteConfigDatastore)
    }

    /**
     * Both sudoku datastores are passed in this order: makerDatastore first, then storeDatastore,
     * matching the SudokuRepositoryImpl constructor.
     */
    @Provides
    @Singleton
    fun provideSudokuRepository(
        makerDatastore: SudokuMakerDatastore,
        storeDatastore: SudokuStoreDatastore,
    ): SudokuRepository {
        return SudokuRepositoryImpl(makerDatastore, storeDatastore)
    }

    /**
     * The highlight repository is built from a network-side datastore and a
     * CacheHighlightsDatastore. Both must be bound for the graph to compile.
     */
    @Provides
    @Singleton
    fun provideHighlightDataRepository(
        highlightDatastore: HighlightDatastore,
        cache: CacheHighlightsDatastore,
    ): HighlightRepository {
        return HighlightRepositoryImpl(highlightDatastore, cache)
    }

    /**
     * This provider has the widest fan-in, with five datastores. Four of them (stations, TV
     * stations, regions, preferences) are also requested by the station, TV station, weather-free
     * regions and TV station providers. Adding or removing a DepartmentRepositoryImpl constructor
     * parameter requires editing this list in the same order.
     */
    @Provides
    @Singleton
    fun provideDepartmentRepository(
        departmentDatastore: DepartmentDatastore,
        stationDatastore: StationDatastore,
        tvStationDatastore: TvStationDatastore,
        regionsDatastore: RegionsDatastore,
        preferencesDatastore: PreferencesDatastore,
    ): DepartmentRepository {
        // This call uses multi-line positional arguments. Each argument's type differs from the
        // others, so the compiler rejects any accidental reordering.
        return DepartmentRepositoryImpl(
            departmentDatastore,
            stationDatastore,
            tvStationDatastore,
            regionsDatastore,
            preferencesDatastore,
        )
    }

    /**
     * PreferencesDatastore is requested here as well as by the department provider. Both
     * repositories read through whatever that binding yields.
     */
    @Provides
    @Singleton
    fun provideTvStationRepository(
        tvStationDatastore: TvStationDatastore,
        preferencesDatastore: PreferencesDatastore,
    ): TvStationRepository {
        return TvStationRepositoryImpl(tvStationDatastore, preferencesDatastore)
    }

    /**
     * The regions repository combines RegionsDatastore, which is shared with the department
     * provider, and SelectedRegionsDatastore, which appears only here.
     */
    @Provides
    @Singleton
    fun provideRegionsRepository(
        regionsDatastore: RegionsDatastore,
        selectedRegionsDatastore: SelectedRegionsDatastore,
    ): RegionsRepository {
        return RegionsRepositoryImpl(regionsDatastore, selectedRegionsDatastore)
    }

    @Provides
    @Singleton
    fun provideEphemerisRepository(
        ephemerisDatastore: EphemerisDatastore,
    ): EphemerisRepository {
        return EphemerisRepositoryImpl(ephemerisDatastore)
    }

    /**
     * The same RemoteConfigDatastore type is also handed to the weather provider above.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigRepository(
        remoteConfigDatastore: RemoteConfigDatastore,
    ): RemoteConfigRepository {
        return RemoteConfigRepositoryImpl(remoteConfigDatastore)
    }

    @Provides
    @Singleton
    fun provideDeviceRepository(context: Context): DeviceRepository = DeviceRepositoryImpl(context)

    /**
     * The method name ends in "Datastore", but it provides LiveNowRepository. Dagger keys bindings
     * by return type, so the name has no effect on injection.
     */
    @Provides
    @Singleton
    fun provideLiveNowRepositoryDatastore(
        datastore: LiveNowDatastore,
    ): LiveNowRepository {
        return LiveNowRepositoryImpl(datastore)
    }

    /**
     * The proximity repository wraps a single ProximityDatastore. Injection sites ask for
     * ProximityRepository, never for the implementation class.
     */
    @Provides
    @Singleton
    fun provideProximityRepository(
        datastore: ProximityDatastore,
    ): ProximityRepository {
        return ProximityRepositoryImpl(datastore)
    }

    /**
     * The user repository is built from UserDatastore alone. Swapping the implementation only
     * requires changing the constructor call here.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        userDatastore: UserDatastore,
    ): UserRepository {
        return UserRepositoryImpl(userDatastore)
    }

    /**
     * This provider has no dependencies. Dagger still caches the one TimeRepositoryImpl it
     * creates, so every consumer shares that instance.
     */
    @Provides
    @Singleton
    fun provideTimeRepository(): TimeRepository {
        return TimeRepositoryImpl()
    }

    /**
     * The standby repository wraps StandbyDatastore. As with the other providers, a missing
     * StandbyDatastore binding fails the build.
     */
    @Provides
    @Singleton
    fun provideStandbyRepository(standbyDatastore: StandbyDatastore): StandbyRepository {
        return StandbyRepositoryImpl(standbyDatastore)
    }

    /**
     * AppLaunchRepository is bound under the ads packages. Its only input is AppLaunchDatastore.
     */
    @Provides
    @Singleton
    fun provideAppLaunchRepository(appLaunchDatastore: AppLaunchDatastore): AppLaunchRepository {
        return AppLaunchRepositoryImpl(appLaunchDatastore)
    }

    /**
     * The favorites repository is built from FavoritesDatastore, one instance per component.
     */
    @Provides
    @Singleton
    fun provideFavoriteRepository(favoritesDatastore: FavoritesDatastore): FavoriteRepository {
        return FavoriteRepositoryImpl(favoritesDatastore)
    }

    /**
     * The crash-reporting repository wraps CrashlyticsDatastore. It is the last binding in this
     * module.
     */
    @Provides
    @Singleton
    fun provideCrashlyticsRepository(crashlyticsDatastore: CrashlyticsDatastore): CrashlyticsRepository {
        return CrashlyticsRepositoryImpl(crashlyticsDatastore)
    }
}
