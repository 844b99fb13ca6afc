package com.talviren.radio.francebleu.android.di;

import android.app.Application;
import android.content.Context;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talviren.android.rfengage.app.Engage;
import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService;
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserArticleMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserDiffusionMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserStepMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper;
import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore;
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore;
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore;
import com.talviren.radio.francebleu.android.data.embed.datastore.base.EmbedDatastore;
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper;
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore;
import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore;
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper;
import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightElementMapper;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper;
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore;
import com.talviren.radio.francebleu.android.data.live.datasource.CruiserLiveDatastore;
import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindAccessibilityActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindAlarmsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindBoardingDepartmentsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindBoardingStationsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindCreditsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindDispatcherActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindMainActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindArticleDetailsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindArticleFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindDailyMotionVideoActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindDiffusionFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindEventListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFavoriteNewEpisodesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFavoritesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderViewPagerFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderWebViewFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouRegionsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindLiveFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindLocalActualitiesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindPathFinderFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindPodcastsListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindProgramGridFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindProgramGridViewPagerFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.ReceiverModule_BindAppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.di.modules.bind.ServiceModule_BindBleuPlayerService;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase;
import com.talviren.radio.francebleu.android.domain.ads.AdConfig;
import com.talviren.radio.francebleu.android.domain.ads.AdDomain;
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository;
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig;
import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain;
import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase;
import com.talviren.radio.francebleu.android.domain.date.DateDomain;
import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository;
import com.talviren.radio.francebleu.android.domain.embed.EmbedDomain;
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository;
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository;
import com.talviren.radio.francebleu.android.domain.event.EventRepository;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.FavoriteRepository;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;
import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain;
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase;
import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsViewModel;
import com.talviren.radio.francebleu.android.present.screen.article.mapper.ArticleDetailMapper;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper;
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by keeping one javax.inject.Provider per binding. Callers hold a
 * Provider instead of a built object, so nothing behind a field is obtained until get() is called.
 * Every field is non-final and starts as null, so reading one before it has been assigned yields
 * null rather than a provider.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each activity gets its own subcomponent, built through the Factory this provider returns.
   * Holding a Provider of the factory means the factory is only obtained when a screen of that
   * kind asks to be injected. The same per-type scheme repeats for the activities, fragments,
   * receiver and service below.
   */
  private Provider<ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent.Factory> creditsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent.Factory> accessibilityActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory> dispatcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent.Factory> boardingDepartmentsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent.Factory> boardingStationsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent.Factory> alarmsActivitySubcomponentFactoryProvider;

  /**
   * Broadcast receivers use the same per-type subcomponent scheme as activities and fragments.
   */
  private Provider<ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory> appAlarmCallbackReceiverSubcomponentFactoryProvider;

  /**
   * The player service is injected through its own subcomponent factory, in the same way as the
   * screens.
   */
  private Provider<ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory> bleuPlayerServiceSubcomponentFactoryProvider;

  /**
   * Fragment subcomponent factories follow the same one-factory-per-fragment-type rule as the
   * activity ones above.
   */
  private Provider<FragmentModule_BindFolderFragment.FolderFragmentSubcomponent.Factory> folderFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent.Factory> folderViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory> folderWebViewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindLiveFragment.LiveFragmentSubcomponent.Factory> liveFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent.Factory> programGridFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindProgramGridViewPagerFragment.ProgramGridViewPagerFragmentSubcomponent.Factory> programGridViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent.Factory> articleFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory> articleDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent.Factory> diffusionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent.Factory> podcastsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory> favoriteNewEpisodesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent.Factory> pathFinderFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory> localActualitiesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent.Factory> forYouFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory> forYouRegionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory> forYouListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory> forYouOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory> horoscopeListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory> horoscopeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

  /**
   * Screens are handed view-model factories rather than view models. The ViewModel instances then
   * stay owned by the Android ViewModel machinery, and the component never holds them.
   */
  private Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private Provider<AlarmsViewModel.AlarmsViewModelFactory> provideAlarmsViewViewModelFactoryProvider;

  private Provider<FolderViewModel.FolderViewModelFactory> provideFolderViewModelFactoryProvider;

  private Provider<FolderUseCase> provideFolderUseCaseProvider;

  /**
   * The paging data source is supplied as a factory, so each paged list can build its own source
   * instead of sharing one.
   */
  private Provider<FolderDataSourceFactory> provideFolderDataSourceFactoryProvider;

  private Provider<FolderViewPagerViewModel.FolderViewPagerViewModelFactory> provideFolderViewPagerViewModelFactoryProvider;

  private Provider<FolderWebViewViewModel.FolderWebViewViewModelFactory> provideFolderWebViewViewModelFactoryProvider;

  private Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  /**
   * Application and Context are separate binding keys. A request for Context is served by
   * provideContextProvider, never by this field, even when both end up pointing at the same
   * object.
   */
  private Provider<Application> applicationProvider;

  private Provider<BleuWebService> provideBleuWebServiceProvider;

  private Provider<CruiserLiveDatastore> provideCruiserLiveDatastoreProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppLinkDomain> provideAppLinkDomainProvider;

  private Provider<DeepLinkDomain> provideDeepLinkDomainProvider;

  private Provider<ConnectivityDomain> provideConnectivityDomainProvider;

  private Provider<EmbedDatastore> provideEmbedDatastoreProvider;

  private Provider<Engage> provideEngageProvider;

  private Provider<CruiserEmbedMapper> provideCruiserEmbedMapperProvider;

  private Provider<CoroutineDispatcherProvider> provideCoroutineDispatcherProvider;

  private Provider<EmbedRepository> provideEmbedDataRepositoryProvider;

  private Provider<EmbedDomain> provideEmbedDomainProvider;

  private Provider<DateDomain> provideDateDomainProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * These three bindings share the type String, so only their qualifiers tell them apart. Mixing
   * them up still compiles, but a consumer would then receive the wrong text. The names say the
   * values are the HTTP user agent, the device locale and the device scale.
   */
  private Provider<String> provideHttpUserAgentProvider;

  private Provider<String> provideDeviceLocaleProvider;

  private Provider<String> provideDeviceScaleProvider;

  /**
   * Whether get() on any of these providers returns one shared instance or a fresh one each call
   * depends on the scope of the binding. The field type does not show that scope, so code should
   * not rely on identity across get() calls unless the binding is known to be scoped.
   */
  private Provider<DeviceDomain> provideDeviceDomainProvider;

  private Provider<AdConfig> provideAdConfigProvider;

  private Provider<AnalyticConfig> provideAnalyticConfigProvider;

  private Provider<Didomi> provideDidomiProvider;

  private Provider<AnalyticDomain> provideAnalyticDomainProvider;

  private Provider<AppLaunchRepository> provideAppLaunchRepositoryProvider;

  private Provider<AdDomain> providAdDomainProvider;

  private Provider<HighlightDatastore> provideCruiserHighlightDatastoreProvider;

  private Provider<CruiserTaxonomyMapper> provideCruiserTaxonomyMapperProvider;

  private Provider<CruiserDiffusionMapper> provideCruiserDiffusionMapperProvider;

  private Provider<CruiserStepMapper> provideCruiserStepMapperProvider;

  private Provider<CruiserArticleMapper> provideCruiserArticleMapperProvider;

  private Provider<CruiserHighlightElementMapper> provideCruiserHighlightElementMapperProvider;

  private Provider<CruiserHighlightMapper> provideCruiserHighlightMapperProvider;

  private Provider<HighlightRepository> provideHighlightDataRepositoryProvider;

  private Provider<HighlightDomain> provideHighlightDomainProvider;

  private Provider<PathDetailMapper> pathDetailMapperProvider;

  private Provider<CruiserPathDatastore> provideCruiserPathDatastoreProvider;

  private Provider<EphemerisDatastore> provideEphemerisDatastoreProvider;

  private Provider<AppLaunchDatastore> provideAppLaunchDatastoreProvider;

  private Provider<HoroscopeRepository> provideHoroscopeRepositoryProvider;

  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  private Provider<DepartmentDatastore> provideDepartmentDatastoreProvider;

  private Provider<NetworkHoroscopeDatastore> networkHoroscopeDatastoreProvider;

  private Provider<DepartmentRepository> provideDepartmentRepositoryProvider;

  private Provider<KirbyDomain> provideKirbyDomainProvider;

  private Provider<EphemerisRepository> provideEphemerisRepositoryProvider;

  private Provider<CrashlyticsDatastore> provideCrashlyticsDatastoreProvider;

  /**
   * The Crashlytics and Remote Config SDK objects are exposed as injectable bindings. Classes that
   * need them therefore take them through the component instead of reaching for them directly.
   */
  private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

  private Provider<CrashlyticsRepository> provideCrashlyticsRepositoryProvider;

  private Provider<GetStationUseCase> getStationUseCaseProvider;

  private Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<CrashlyticsAdsDisplayedUseCase> crashlyticsAdsDisplayedUseCaseProvider;

  private Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider;

  private Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider;

  private Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  private Provider<GetTimeUseCase> getTimeUseCaseProvider;

  private Provider<EventDatastore> provideEventDatastoreProvider;

  private Provider<EventMapper> provideEventMapperProvider;

  private Provider<EventRepository> provideEventRepositoryProvider;

  private Provider<ArticleDetailMapper> articleDetailMapperProvider;

  private Provider<LiveMetadataDomain> provideLiveMetadataDomainProvider;

  private Provider<GetAllShowsUseCase> getAllShowsUseCaseProvider;

  /**
   * BleuMediaProvider and BleuMediaProviderInterface are distinct keys. Asking for the interface
   * does not resolve to this field, and whether the two return the same object depends on how the
   * interface binding is supplied and scoped.
   */
  private Provider<BleuMediaProvider> provideBleuMediaProvider;

  private Provider<BleuMediaProviderInterface> provideBleuMediaProviderInterfaceProvider;

  private Provider<ProgramGridMapper> programGridMapperProvider;

  private Provider<ActualityDatastore> provideCruiserActualityDatastoreProvider;

  private Provider<CruiserActualityMapper> provideCruiserActualityMapperProvider;

  private Provider<ActualityRepository> provideActualityDataRepositoryProvider;

  private Provider<ActualityDomain> provideActualityDomainProvider;

  private Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider;

  private Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider;

  /**
   * The favourites repository and its datastore are separate bindings, so the repository can be
   * swapped without touching the datastore key, and the reverse.
   */
  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<FavoritesDatastore> provideFavoritesDatastoreProvider;

  /**
   * The order of fields has no effect on how bindings are resolved. This factory is declared last,
   * but it behaves like the other subcomponent factories above.
   */
  private Provider<FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory> dailyMotionVideoActivitySubcomponentFactoryProvider;
}
