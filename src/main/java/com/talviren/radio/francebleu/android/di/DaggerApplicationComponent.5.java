package com.talviren.radio.francebleu.android.di;

import android.app.Application;
import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talviren.android.rfengage.app.Engage;
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper;
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper;
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore;
import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore;
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper;
import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightElementMapper;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper;
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore;
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore_Factory;
import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore;
import com.talviren.radio.francebleu.android.di.modules.BleuModule;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideAlarmsViewViewModelFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideBleuMediaProviderFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideDeviceLocaleFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideDeviceScaleFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideEngageFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideFolderDataSourceFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideFolderViewModelFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideFolderViewPagerViewModelFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideFolderWebViewViewModelFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideHttpUserAgentFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideMarkdownRendererFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideMarkwonFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideShowsViewModelFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideWeatherDetailViewModelFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserHighlightElementMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserHighlightMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideEventMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideBleuWebServiceFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideEphemerisDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideProximityApiServiceFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideProximityDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideRemoteConfigDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideStandbyDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideWeatherApiDataSourceFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideWeatherDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideWeatherWebServiceFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCruiserHighlightDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCruiserPathDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideEventDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideFavoritesDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideSelectedRegionsDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideSudokuMakerDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideSudokuStoreDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideUserDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvidAdDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideConnectivityDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDateDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDeviceDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideFolderUseCaseFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideHighlightDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideResolverDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideShareDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideShowUseCaseFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideStandbyDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideSudokuDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideDeviceRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideEphemerisRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideEventRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideFavoriteRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideHighlightDataRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideHoroscopeRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvidePathDataRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideProximityRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideRegionsRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideRemoteConfigRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideStandbyRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideSudokuRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideTimeRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideTvStationRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideWeatherRepositoryFactory;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.ads.AdConfig;
import com.talviren.radio.francebleu.android.domain.ads.AdDomain;
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository;
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.date.DateDomain;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository;
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository;
import com.talviren.radio.francebleu.android.domain.event.EventRepository;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.favorites.FavoriteRepository;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase_Factory;
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsViewModel;
import com.talviren.radio.francebleu.android.present.screen.article.mapper.ArticleDetailMapper;
import com.talviren.radio.francebleu.android.present.screen.article.mapper.ArticleDetailMapper_Factory;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper_Factory;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper_Factory;
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper;
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper_Factory;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one Provider field per binding. Fields filled with DoubleCheck.provider are single cached
 * instances for this component's lifetime, and the rest build a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private Provider<Application> applicationProvider;

  private Provider<ArticleDetailMapper> articleDetailMapperProvider;

  private Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider;

  private Provider<CrashlyticsAdsDisplayedUseCase> crashlyticsAdsDisplayedUseCaseProvider;

  private Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider;

  private Provider<GetAllShowsUseCase> getAllShowsUseCaseProvider;

  private Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  private Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private Provider<GetStationUseCase> getStationUseCaseProvider;

  private Provider<GetTimeUseCase> getTimeUseCaseProvider;

  private Provider<NetworkHoroscopeDatastore> networkHoroscopeDatastoreProvider;

  private Provider<PathDetailMapper> pathDetailMapperProvider;

  private Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  private Provider<ProgramGridMapper> programGridMapperProvider;

  private Provider<AdDomain> providAdDomainProvider;

  private Provider<ActualityDomain> provideActualityDomainProvider;

  private Provider<AdConfig> provideAdConfigProvider;

  private Provider<AlarmsViewModel.AlarmsViewModelFactory> provideAlarmsViewViewModelFactoryProvider;

  private Provider<AnalyticDomain> provideAnalyticDomainProvider;

  private Provider<AppLaunchRepository> provideAppLaunchRepositoryProvider;

  private Provider<BleuMediaProvider> provideBleuMediaProvider;

  private Provider<BleuWebService> provideBleuWebServiceProvider;

  private Provider<ConnectivityDomain> provideConnectivityDomainProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CoroutineDispatcherProvider> provideCoroutineDispatcherProvider;

  private Provider<CrashlyticsRepository> provideCrashlyticsRepositoryProvider;

  private Provider<CruiserActualityMapper> provideCruiserActualityMapperProvider;

  private Provider<CruiserEmbedMapper> provideCruiserEmbedMapperProvider;

  private Provider<HighlightDatastore> provideCruiserHighlightDatastoreProvider;

  private Provider<CruiserHighlightElementMapper> provideCruiserHighlightElementMapperProvider;

  private Provider<CruiserHighlightMapper> provideCruiserHighlightMapperProvider;

  private Provider<CruiserPathDatastore> provideCruiserPathDatastoreProvider;

  private Provider<CruiserTaxonomyMapper> provideCruiserTaxonomyMapperProvider;

  private Provider<DateDomain> provideDateDomainProvider;

  private Provider<DepartmentRepository> provideDepartmentRepositoryProvider;

  private Provider<DeviceDomain> provideDeviceDomainProvider;

  /**
   * The device locale, device scale and HTTP user agent are all Provider<String>. Only the field
   * they are stored in tells them apart, so they must not be interchanged.
   */
  private Provider<String> provideDeviceLocaleProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<String> provideDeviceScaleProvider;

  private Provider<Engage> provideEngageProvider;

  private Provider<EphemerisDatastore> provideEphemerisDatastoreProvider;

  private Provider<EphemerisRepository> provideEphemerisRepositoryProvider;

  private Provider<EventDatastore> provideEventDatastoreProvider;

  private Provider<EventMapper> provideEventMapperProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<FavoritesDatastore> provideFavoritesDatastoreProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<FolderDataSourceFactory> provideFolderDataSourceFactoryProvider;

  private Provider<FolderUseCase> provideFolderUseCaseProvider;

  private Provider<FolderViewModel.FolderViewModelFactory> provideFolderViewModelFactoryProvider;

  private Provider<FolderViewPagerViewModel.FolderViewPagerViewModelFactory> provideFolderViewPagerViewModelFactoryProvider;

  private Provider<FolderWebViewViewModel.FolderWebViewViewModelFactory> provideFolderWebViewViewModelFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HighlightRepository> provideHighlightDataRepositoryProvider;

  private Provider<HighlightDomain> provideHighlightDomainProvider;

  private Provider<HoroscopeRepository> provideHoroscopeRepositoryProvider;

  private Provider<String> provideHttpUserAgentProvider;

  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<ObservableMarkdownRenderer> provideMarkdownRendererProvider;

  // Second step of the provider graph wiring; order matters since later providers depend on earlier ones.
  private void initialize2(BleuModule bleuModuleParam, DomainModule domainModuleParam,
      DataModule dataModuleParam, DatastoreModule datastoreModuleParam,
      RepositoryModule repositoryModuleParam, DataMapperModule dataMapperModuleParam,
      Application applicationParam) {

    // Wrapped in DoubleCheck, so the first get() builds the datastore and caches it, and every
    // later get() returns that same instance for the life of this component. The remote config
    // repository and the weather repository both receive this one cached datastore.
    this.provideRemoteConfigDatastoreProvider = DoubleCheck.provider(DataModule_ProvideRemoteConfigDatastoreFactory.create(dataModuleParam, provideFirebaseRemoteConfigProvider, provideGsonProvider));
    this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteConfigRepositoryFactory.create(repositoryModuleParam, provideRemoteConfigDatastoreProvider));
    // Not wrapped in DoubleCheck, so each get() builds a new use case. Every such instance is
    // built from the single cached remote config repository above. Ads, show, folder and folder
    // view pager wiring all receive this same unscoped provider.
    this.remoteConfigUseCaseProvider = RemoteConfigUseCase_Factory.create(provideRemoteConfigRepositoryProvider);
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam, provideContextProvider));
    // Unscoped: a new DeviceDomain is created on each get(), while the DeviceRepository under it
    // is cached. Anything that needs one shared DeviceDomain instance cannot rely on this
    // provider.
    this.provideDeviceDomainProvider = DomainModule_ProvideDeviceDomainFactory.create(domainModuleParam, provideDeviceRepositoryProvider);
    this.crashlyticsAdsDisplayedUseCaseProvider = CrashlyticsAdsDisplayedUseCase_Factory.create(provideCrashlyticsRepositoryProvider);
    // Each factory keeps the Provider objects that are in the fields at this moment, not the
    // fields themselves. The ad config, app launch repository and crashlytics repository providers
    // are not assigned in this method, so they must be set before initialize2 runs. A null
    // captured here stays null even if the field is assigned later.
    this.providAdDomainProvider = DoubleCheck.provider(DomainModule_ProvidAdDomainFactory.create(domainModuleParam, provideAdConfigProvider, provideAppLaunchRepositoryProvider, remoteConfigUseCaseProvider, provideDeviceDomainProvider, crashlyticsAdsDisplayedUseCaseProvider));
    this.provideSelectedRegionsDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideSelectedRegionsDatastoreFactory.create(datastoreModuleParam, provideContextProvider, provideGsonProvider));
    // provideRegionsDatastoreProvider is not assigned in this method and must be set before
    // initialize2 runs. The selected regions datastore is assigned just above and must stay above
    // this line.
    this.provideRegionsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegionsRepositoryFactory.create(repositoryModuleParam, provideRegionsDatastoreProvider, provideSelectedRegionsDatastoreProvider));
    // Reads the actuality and analytic domain providers, which this method does not assign. Both
    // must be non-null when initialize2 starts.
    this.provideShareDomainProvider = DoubleCheck.provider(DomainModule_ProvideShareDomainFactory.create(domainModuleParam, provideActualityDomainProvider, provideAnalyticDomainProvider, provideDeviceDomainProvider));
    this.provideConnectivityDomainProvider = DoubleCheck.provider(DomainModule_ProvideConnectivityDomainFactory.create(domainModuleParam, provideContextProvider));
    this.provideFavoritesDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideFavoritesDatastoreFactory.create(datastoreModuleParam, provideContextProvider));
    this.provideFavoriteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFavoriteRepositoryFactory.create(repositoryModuleParam, provideFavoritesDatastoreProvider));
    this.alarmsUseCaseProvider = AlarmsUseCase_Factory.create(provideDeviceDomainProvider);
    // provideScreenDisplayBindingProvider is not assigned in this method, so it must already hold
    // its provider when initialize2 is called. The same precondition applies wherever it is used
    // further down.
    this.provideAlarmsViewViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideAlarmsViewViewModelFactoryFactory.create(bleuModuleParam, alarmsUseCaseProvider, provideScreenDisplayBindingProvider));
    // providePreferencesDatastoreProvider is also passed to the TV station repository. Both the
    // standby datastore and the TV station repository therefore work on whatever that one provider
    // returns.
    this.provideStandbyDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStandbyDatastoreFactory.create(dataModuleParam, providePreferencesDatastoreProvider));
    this.provideStandbyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStandbyRepositoryFactory.create(repositoryModuleParam, provideStandbyDatastoreProvider));
    // Context, the standby repository and providePlayerDomainProvider go in this order.
    // providePlayerDomainProvider is not set in this method, so it must already be assigned before
    // this step.
    this.provideStandbyDomainProvider = DoubleCheck.provider(DomainModule_ProvideStandbyDomainFactory.create(domainModuleParam, provideContextProvider, provideStandbyRepositoryProvider, providePlayerDomainProvider));
    this.provideSudokuMakerDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideSudokuMakerDatastoreFactory.create(datastoreModuleParam, provideContextProvider));
    this.provideSudokuStoreDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideSudokuStoreDatastoreFactory.create(datastoreModuleParam, provideContextProvider, provideGsonProvider));
    this.provideSudokuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSudokuRepositoryFactory.create(repositoryModuleParam, provideSudokuMakerDatastoreProvider, provideSudokuStoreDatastoreProvider));
    this.provideSudokuDomainProvider = DoubleCheck.provider(DomainModule_ProvideSudokuDomainFactory.create(domainModuleParam, provideSudokuRepositoryProvider));
    // Takes only the module, with no other providers, so it has no ordering constraint inside this
    // method. Wrapping in DoubleCheck still makes it a single cached instance.
    this.provideResolverDomainProvider = DoubleCheck.provider(DomainModule_ProvideResolverDomainFactory.create(domainModuleParam));
    // provideTvStationDatastoreProvider comes from an earlier step and must already be assigned.
    this.provideTvStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTvStationRepositoryFactory.create(repositoryModuleParam, provideTvStationDatastoreProvider, providePreferencesDatastoreProvider));
    // No dependencies; DoubleCheck makes the one mapper instance shared across the component.
    this.pathDetailMapperProvider = DoubleCheck.provider(PathDetailMapper_Factory.create());
    // provideRxCruiserProvider must already be assigned. The horoscope datastore and the cruiser
    // highlight datastore use it too.
    this.provideCruiserPathDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserPathDatastoreFactory.create(datastoreModuleParam, provideRxCruiserProvider));
    this.providePathDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePathDataRepositoryFactory.create(repositoryModuleParam, provideCruiserPathDatastoreProvider));
    this.provideDateDomainProvider = DoubleCheck.provider(DomainModule_ProvideDateDomainFactory.create(domainModuleParam));
    this.provideEphemerisDatastoreProvider = DoubleCheck.provider(DataModule_ProvideEphemerisDatastoreFactory.create(dataModuleParam, provideContextProvider, provideGsonProvider));
    this.provideEphemerisRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEphemerisRepositoryFactory.create(repositoryModuleParam, provideEphemerisDatastoreProvider));
    this.provideTimeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTimeRepositoryFactory.create(repositoryModuleParam));
    // The element mapper, the highlight mapper and the highlight datastore form a chain and must
    // be assigned in this order. provideCruiserActualityMapperProvider must already be set.
    this.provideCruiserHighlightElementMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserHighlightElementMapperFactory.create(dataMapperModuleParam, provideCruiserActualityMapperProvider));
    this.provideCruiserHighlightMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserHighlightMapperFactory.create(dataMapperModuleParam, provideCruiserHighlightElementMapperProvider));
    // The network highlight datastore and the runtime cache on the next line are both cached. The
    // highlight repository built from them keeps one runtime cache for the whole component
    // lifetime, shared by the highlight domain and the folder use case.
    this.provideCruiserHighlightDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserHighlightDatastoreFactory.create(datastoreModuleParam, provideRxCruiserProvider, provideCruiserHighlightMapperProvider));
    this.provideRuntimeCacheHighlightDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory.create(datastoreModuleParam));
    this.provideHighlightDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHighlightDataRepositoryFactory.create(repositoryModuleParam, provideCruiserHighlightDatastoreProvider, provideRuntimeCacheHighlightDatastoreProvider));
    // Receives the Application provider rather than the Context provider. The media provider at
    // the end of this method is built the same way.
    this.provideEngageProvider = DoubleCheck.provider(BleuModule_ProvideEngageFactory.create(bleuModuleParam, applicationProvider));
    this.provideUserDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideUserDatastoreFactory.create(datastoreModuleParam, provideContextProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideUserDatastoreProvider));
    this.provideWeatherWebServiceProvider = DoubleCheck.provider(DataModule_ProvideWeatherWebServiceFactory.create(dataModuleParam));
    this.provideWeatherApiDataSourceProvider = DoubleCheck.provider(DataModule_ProvideWeatherApiDataSourceFactory.create(dataModuleParam, provideWeatherWebServiceProvider));
    this.provideWeatherDatastoreProvider = DoubleCheck.provider(DataModule_ProvideWeatherDatastoreFactory.create(dataModuleParam, provideWeatherApiDataSourceProvider));
    // Takes the cached remote config datastore directly, not the remote config repository or use
    // case. Both therefore read the same datastore instance.
    this.provideWeatherRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWeatherRepositoryFactory.create(repositoryModuleParam, provideWeatherDatastoreProvider, provideRemoteConfigDatastoreProvider));
    this.provideHttpUserAgentProvider = DoubleCheck.provider(BleuModule_ProvideHttpUserAgentFactory.create(bleuModuleParam, provideContextProvider));
    this.provideDeviceLocaleProvider = DoubleCheck.provider(BleuModule_ProvideDeviceLocaleFactory.create(bleuModuleParam, provideContextProvider));
    this.provideDeviceScaleProvider = DoubleCheck.provider(BleuModule_ProvideDeviceScaleFactory.create(bleuModuleParam, provideContextProvider));
    // All three inputs are Provider<String>, so a swapped argument still compiles. The order must
    // stay user agent, then locale, then scale to match the factory's parameters. The three
    // assignments just above must also stay above this line, because their current values are
    // captured here.
    this.provideProximityApiServiceProvider = DoubleCheck.provider(DataModule_ProvideProximityApiServiceFactory.create(dataModuleParam, provideHttpUserAgentProvider, provideDeviceLocaleProvider, provideDeviceScaleProvider));
    this.provideProximityDatastoreProvider = DoubleCheck.provider(DataModule_ProvideProximityDatastoreFactory.create(dataModuleParam, provideProximityApiServiceProvider));
    this.provideProximityRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProximityRepositoryFactory.create(repositoryModuleParam, provideProximityDatastoreProvider));
    this.provideHighlightDomainProvider = DoubleCheck.provider(DomainModule_ProvideHighlightDomainFactory.create(domainModuleParam, provideHighlightDataRepositoryProvider));
    this.replayActualityMapperProvider = DoubleCheck.provider(ReplayActualityMapper_Factory.create(provideContextProvider));
    this.provideMarkdownRendererProvider = DoubleCheck.provider(BleuModule_ProvideMarkdownRendererFactory.create(bleuModuleParam));
    this.articleDetailMapperProvider = DoubleCheck.provider(ArticleDetailMapper_Factory.create(provideContextProvider));
    this.programGridMapperProvider = DoubleCheck.provider(ProgramGridMapper_Factory.create(provideContextProvider));
    // Depends on the share domain built earlier in this method, so that assignment must stay above
    // this one. The station and player domain providers come from an earlier step and must already
    // be set.
    this.provideShowUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideShowUseCaseFactory.create(domainModuleParam, provideActualityDomainProvider, provideStationDomainProvider, providePlayerDomainProvider, provideShareDomainProvider, remoteConfigUseCaseProvider));
    this.getAllShowsUseCaseProvider = GetAllShowsUseCase_Factory.create(provideActualityDomainProvider);
    this.toggleFavoritesUseCaseProvider = ToggleFavoritesUseCase_Factory.create(provideFavoriteRepositoryProvider);
    this.checkIsFavoriteUseCaseProvider = CheckIsFavoriteUseCase_Factory.create(provideFavoriteRepositoryProvider);
    this.getAllFavoritesUseCaseProvider = GetAllFavoritesUseCase_Factory.create(provideFavoriteRepositoryProvider);
    // Takes getAllFavoritesUseCaseProvider, so the favourites use cases above must be assigned
    // first. The analytic and actuality domain providers must already be set before initialize2.
    this.trackFavoriteShowsUseCaseProvider = TrackFavoriteShowsUseCase_Factory.create(provideAnalyticDomainProvider, provideActualityDomainProvider, getAllFavoritesUseCaseProvider);
    // trackClickUseCaseProvider and provideCoroutineDispatcherProvider are not assigned in this
    // method and must be set beforehand. The four favourite and show providers above must be
    // assigned before this line.
    this.provideShowsViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideShowsViewModelFactoryFactory.create(bleuModuleParam, provideContextProvider, getAllShowsUseCaseProvider, toggleFavoritesUseCaseProvider, checkIsFavoriteUseCaseProvider, trackClickUseCaseProvider, trackFavoriteShowsUseCaseProvider, provideCoroutineDispatcherProvider));
    this.getTimeUseCaseProvider = GetTimeUseCase_Factory.create(provideTimeRepositoryProvider);
    // GetSpecialTagsUseCase_Factory.create() is called inline here and again for the folder view
    // pager factory. No field holds it, so each consumer gets its own factory object, and neither
    // one is cached.
    this.provideFolderUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFolderUseCaseFactory.create(domainModuleParam, provideActualityDomainProvider, provideStationDomainProvider, getTimeUseCaseProvider, remoteConfigUseCaseProvider, GetSpecialTagsUseCase_Factory.create(), provideHighlightDataRepositoryProvider));
    this.provideFolderViewPagerViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderViewPagerViewModelFactoryFactory.create(bleuModuleParam, provideFolderUseCaseProvider, GetSpecialTagsUseCase_Factory.create(), remoteConfigUseCaseProvider, provideContextProvider, provideCoroutineDispatcherProvider));
    this.provideFolderDataSourceFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderDataSourceFactoryFactory.create(bleuModuleParam, provideFolderUseCaseProvider, provideCoroutineDispatcherProvider));
    this.getPlayerPlaybackStateUseCaseProvider = GetPlayerPlaybackStateUseCase_Factory.create(providePlayerDomainProvider);
    this.playerTogglePlaylistUseCaseProvider = PlayerTogglePlaylistUseCase_Factory.create(providePlayerDomainProvider);
    // Needs the folder data source factory and both player use cases, all assigned just above. The
    // main navigator and screen display binding providers must already be set before this method
    // runs.
    this.provideFolderViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderViewModelFactoryFactory.create(bleuModuleParam, provideFolderDataSourceFactoryProvider, provideMainNavigatorProvider, provideScreenDisplayBindingProvider, getPlayerPlaybackStateUseCaseProvider, playerTogglePlaylistUseCaseProvider));
    this.provideMarkwonProvider = DoubleCheck.provider(BleuModule_ProvideMarkwonFactory.create(bleuModuleParam, provideContextProvider));
    this.provideFolderWebViewViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderWebViewViewModelFactoryFactory.create(bleuModuleParam, provideContextProvider));
    // The weather use case is unscoped and shares getTimeUseCaseProvider with the folder use case.
    // Each get() of either use case builds a fresh time use case over the one cached time
    // repository.
    this.weatherUseCaseProvider = WeatherUseCase_Factory.create(provideActualityDomainProvider, provideStationDomainProvider, getTimeUseCaseProvider);
    this.getStationUseCaseProvider = GetStationUseCase_Factory.create(provideStationDomainProvider);
    // provideDepartmentRepositoryProvider is not assigned here and must be set before this method
    // runs. The weather repository is assigned earlier in this method.
    this.getCurrentWeatherUseCaseProvider = GetCurrentWeatherUseCase_Factory.create(provideWeatherRepositoryProvider, provideDepartmentRepositoryProvider);
    // Five of these providers are assigned above in this method. The screen display binding and
    // coroutine dispatcher providers must already exist when initialize2 is called.
    this.provideWeatherDetailViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideWeatherDetailViewModelFactoryFactory.create(bleuModuleParam, provideContextProvider, weatherUseCaseProvider, getStationUseCaseProvider, getCurrentWeatherUseCaseProvider, provideScreenDisplayBindingProvider, provideCoroutineDispatcherProvider));
    // Not wrapped, but its only consumer here is the cached horoscope repository below. That
    // repository receives its datastore when it is first built and keeps it.
    this.networkHoroscopeDatastoreProvider = NetworkHoroscopeDatastore_Factory.create(provideRxCruiserProvider);
    this.provideHoroscopeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHoroscopeRepositoryFactory.create(repositoryModuleParam, networkHoroscopeDatastoreProvider, provideCruiserActualityMapperProvider, provideCruiserTaxonomyMapperProvider));
    this.provideBleuWebServiceProvider = DoubleCheck.provider(DataModule_ProvideBleuWebServiceFactory.create(dataModuleParam));
    this.provideEventDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideEventDatastoreFactory.create(datastoreModuleParam, provideBleuWebServiceProvider));
    // Unscoped, like the datastore above. The cached event repository on the next line holds the
    // mapper it receives when first built. provideCruiserEmbedMapperProvider must already be
    // assigned.
    this.provideEventMapperProvider = DataMapperModule_ProvideEventMapperFactory.create(dataMapperModuleParam, provideCruiserEmbedMapperProvider);
    this.provideEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEventRepositoryFactory.create(repositoryModuleParam, provideEventDatastoreProvider, provideEventMapperProvider));
    this.provideBleuMediaProvider = DoubleCheck.provider(BleuModule_ProvideBleuMediaProviderFactory.create(bleuModuleParam, applicationProvider));
  }
}
