/*
 * Implements ApplicationComponent as a Dagger object graph for the app. The six modules and the
 * Application become Provider fields, which then supply Android activities, fragments, one service
 * and one broadcast receiver through dagger.android subcomponents. The constructor keeps the
 * Application and two modules for later use and then runs initialize and initialize2. That order
 * is required, because each provider captures the fields assigned before it. Bindings wrapped in
 * DoubleCheck are built once and shared by every screen, while the use cases and view-model
 * factories assembled inside subcomponents are built anew on every inject call. androidInjector()
 * exposes a class-keyed map of subcomponent factories, and each factory creates a subcomponent
 * whose inject method fills the target object's fields.
 */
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
import com.atinternet.tracker.Tracker;
import com.talviren.player.PlayerConnector;
import com.talviren.radio.francebleu.android.data.access.weatherapi.WeatherWebService;
import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;
import com.talviren.radio.francebleu.android.data.access.webservice.CruiserLive;
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore;
import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore;
import com.talviren.radio.francebleu.android.data.live.datastore.LiveNowDatastore;
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;
import com.talviren.radio.francebleu.android.data.proximity.api.ProximityApiService;
import com.talviren.radio.francebleu.android.data.proximity.datastore.ProximityDatastore;
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore;
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore;
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.RemoteConfigDatastore;
import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore;
import com.talviren.radio.francebleu.android.data.station.datastore.StationDatastore;
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore;
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore;
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore;
import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore;
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherApiDataSource;
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore;
import com.talviren.radio.francebleu.android.di.modules.BleuModule;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule;
import com.talviren.radio.francebleu.android.di.modules.DataModule;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule;
import com.talviren.radio.francebleu.android.di.modules.DomainModule;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSettingsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindStandbyActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuGameActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuWinnerActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindWelcomeBoardingActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindReplayFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSettingsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindShowFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindShowsSearchFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSudokuLobbyFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindWeatherDetailFragment;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;
import com.talviren.radio.francebleu.android.domain.path.PathDataRepository;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;
import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.share.ShareDomain;
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase;
import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain;
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;
import com.talviren.radio.francebleu.android.domain.sudoku.ResolverDomain;
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository;
import com.talviren.radio.francebleu.android.domain.time.TimeRepository;
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;
import com.talviren.radio.francebleu.android.domain.user.UserRepository;
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository;
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase;
import com.talviren.radio.francebleu.android.present.analytic.NavigationTrackersManager;
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper;
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchViewModel;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailViewModel;
import io.noties.markwon.Markwon;
import com.google.common.collect.ImmutableMap;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideArticleByRegionDataSourceFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideRfRatingFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDeviceDomainFactory;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase;
import com.talviren.radio.francebleu.android.present.player.BleuPlayerService;
import com.talviren.radio.francebleu.android.present.receiver.AppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.present.screen.DispatcherActivity;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleFragment;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionFragment;
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouListFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.paging.ArticleByRegionDataSourceFactory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment;
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity;
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsActivity;
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingActivity;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderFragment;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridFragment;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerFragment;
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsActivity;
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityActivity;
import com.talviren.radio.francebleu.android.present.screen.settings.credits.CreditsActivity;
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsFragment;
import com.talviren.radio.francebleu.android.present.screen.show.ShowFragment;
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchFragment;
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyActivity;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuWinnerActivity;
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionVideoActivity;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment;
import com.talviren.rating.data.RfRating;
import dagger.android.AndroidInjector;
import java.util.Map;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideAdConfigFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideAnalyticConfigFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideBleuMediaProviderInterfaceFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideContextFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideCoroutineDispatcherProviderFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideCrashlyticsFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideDidomiFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideFirebaseRemoteConfigFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideGsonFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideMainNavigatorFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideNavigationTrackersManagerFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvidePlayerConnectorFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideRgpdRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideScreenDisplayBindingFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideTrackerFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserActualityMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserArticleMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserDiffusionMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserEmbedMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserStepMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserTaxonomyMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideAppLaunchDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvidePreferencesDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideRxCruiserFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideRxCruiserLiveFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideStationDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCrashlyticsDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCruiserActualityDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCruiserLiveDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideDepartmentDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideEmbedDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideLiveNowDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideRegionsDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideTvStationDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideActualityDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideAnalyticDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideAppLinkDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDeepLinkDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideEmbedDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideKirbyDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideLiveMetadataDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvidePlayerDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideStationDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideActualityDataRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideAppLaunchRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideCrashlyticsRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideDepartmentRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideEmbedDataRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideStationRepositoryFactory;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.talviren.radio.francebleu.android.data.horoscope.datastore.NetworkHoroscopeDatastore_Factory;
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
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserHighlightElementMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserHighlightMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideEventMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideBleuWebServiceFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideEphemerisDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideProximityApiServiceFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideProximityDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideRemoteConfigDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideStandbyDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideWeatherApiDataSourceFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideWeatherDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideWeatherWebServiceFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCruiserHighlightDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideCruiserPathDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideEventDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideFavoritesDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideSelectedRegionsDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideSudokuMakerDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideSudokuStoreDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule_ProvideUserDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvidAdDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideConnectivityDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDateDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideFolderUseCaseFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideHighlightDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideResolverDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideShareDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideShowUseCaseFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideStandbyDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideSudokuDomainFactory;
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
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase_Factory;
import com.talviren.radio.francebleu.android.present.screen.article.mapper.ArticleDetailMapper_Factory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper_Factory;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.mapper.PathDetailMapper_Factory;
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper_Factory;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentRegionUseCase;
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase;
import com.talviren.radio.francebleu.android.domain.event.GetEventByRegionUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeDiffusionsUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeFolderArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeFolderUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeArticlesListUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeFolderUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerStartLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.station.usecase.FetchStationUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase;
import com.talviren.radio.francebleu.android.present.player.BleuPlayerService_MembersInjector;
import com.talviren.radio.francebleu.android.present.receiver.AppAlarmCallbackReceiver_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsViewModel;
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.event.EventListViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUiMapper;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuLobbyViewModel;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByLocaleUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionsByShowsUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetPodcastsUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetShowsByIdsUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopePageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeDiffusionsUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopePageUseCase;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeViewModel;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListViewModel;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment_MembersInjector;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridNextUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.ToggleStepUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.regions.usecase.SetListOfRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleArticleTwitterShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsViewModel;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.show.ShowFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.show.ShowViewModel;
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchFragment_MembersInjector;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDataByUuidUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetEventUseCase;
import com.talviren.radio.francebleu.android.domain.program.GetProgramGridViewPagerUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionTwitterShareUseCase;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleViewModel;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionUseCases;
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionViewModel;
import com.talviren.radio.francebleu.android.present.screen.diffusion.mapper.DiffusionToUiMapper;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewModel;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerViewModel;
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsViewModel;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetLiveNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.LiveTrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.date.usecase.GetCurrentDateUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.usecase.GetHighlightUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.usecase.HomeLiveNowUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.FranceBleuLiveVideoUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.GetLiveMetadataUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.InitLiveMetadataUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.StationContactUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.StopLiveMetadataWorkUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.GetTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.user.GetUserUuidUseCase;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveUseCases;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayViewModel;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.MigrateLegacyUserUseCase;
import com.talviren.radio.francebleu.android.domain.path.GetPathUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.IsStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.IsTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.TvStationSelectionUseCase;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentViewModel;
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsViewModel;
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingViewModel;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderUseCases;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderViewModel;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuWinnerActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuWinnerViewModel;
import com.talviren.radio.francebleu.android.domain.ads.usecase.GetAdStatusUsecase;
import com.talviren.radio.francebleu.android.domain.ads.usecase.PauseAdUsecase;
import com.talviren.radio.francebleu.android.domain.ads.usecase.StartAdUsecase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.StartPlayerStateTracking;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackPushNotificationOptInUseCase;
import com.talviren.radio.francebleu.android.domain.applink.usecase.HandleAppLinkUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.HandleDeepLinkUseCase;
import com.talviren.radio.francebleu.android.domain.kirby.StartKirbyPlayerTracking;
import com.talviren.radio.francebleu.android.domain.regions.usecase.IsRegionSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.settings.about.LegalNoticeClickUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.GetShareIntentUseCase;
import com.talviren.radio.francebleu.android.domain.standby.usecase.GetStandbyUseCase;
import com.talviren.radio.francebleu.android.domain.standby.usecase.UpdateStandbyUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuErrorsUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuGameVictoryUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveGridUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SaveSudokuGameUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.StartNewSudokuGameUseCase;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.main.MainViewModel;
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityViewModel;
import com.talviren.radio.francebleu.android.present.screen.settings.credits.CreditsActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyViewModel;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuGameViewModel;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideForYouOnboardingFragmentFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideReplayViewPagerFragmentFactory;
import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppLaunchCountChangedUseCase;
import com.talviren.radio.francebleu.android.present.screen.DispatcherActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.DispatcherViewModel;
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * The suppressed warnings cover the raw Provider casts used throughout, such as the (Provider)
 * widening in the injector map and the casts of Provider.get() results inside the subcomponents.
 * The constructor is private, so instances come from the Builder returned by builder(). Once
 * built, this object owns every application-wide singleton. Each subcomponent keeps a reference
 * back to it and reads the fields directly rather than copying providers, so a field reassigned
 * after construction would be seen by every later injection.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Supplies factories for the credits-activity subcomponent. initialize assigns an anonymous
  // Provider whose get() returns a new factory every time, so nothing is cached here. The only
  // reader is the injector map, under CreditsActivity.class. The subcomponent it leads to injects
  // the screen display binding and a LegalNoticeClickUseCase built over the analytic domain.
  private Provider<ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent.Factory> creditsActivitySubcomponentFactoryProvider;

  // Keyed under AccessibilityActivity.class in the injector map. The subcomponent it leads to
  // injects the shared screen display binding and an AccessibilityViewModel factory built from a
  // new RemoteConfigUseCase and the shared dispatcher provider.
  private Provider<ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent.Factory> accessibilityActivitySubcomponentFactoryProvider;

  // Keyed under MainActivity.class. Its subcomponent performs the widest activity injection in
  // this component: eleven members, including a Tracker wrapped in a Lazy and a view-model factory
  // whose constructor takes fifteen arguments.
  private Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // Keyed under DispatcherActivity.class. The subcomponent injects six members, among them the
  // shared Didomi instance and a view-model factory that is given an IncreaseAppLaunchCountUseCase
  // over the app-launch repository.
  private Provider<ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory> dispatcherActivitySubcomponentFactoryProvider;

  // Keyed under BoardingDepartmentsActivity.class. The subcomponent injects only a view-model
  // factory, assembled from department search, department selection, department-station selection
  // and set-station use cases.
  private Provider<ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent.Factory> boardingDepartmentsActivitySubcomponentFactoryProvider;

  // Keyed under BoardingStationsActivity.class. Like the departments screen it injects one
  // view-model factory, here fed by department and station lookups plus the selection and
  // set-station use cases.
  private Provider<ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent.Factory> boardingStationsActivitySubcomponentFactoryProvider;

  // Keyed under AlarmsActivity.class. Among the activities, its subcomponent is the only one that
  // hands over a memoized view-model factory, provideAlarmsViewViewModelFactoryProvider, instead
  // of building a new one per injection. Every AlarmsActivity therefore shares one factory.
  private Provider<ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent.Factory> alarmsActivitySubcomponentFactoryProvider;

  // Keyed under AppAlarmCallbackReceiver.class, one of the two non-UI entries in the injector map.
  // Its subcomponent injects six player use cases, and all of them wrap the single memoized
  // PlayerDomain.
  private Provider<ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory> appAlarmCallbackReceiverSubcomponentFactoryProvider;

  // Keyed under BleuPlayerService.class, the other non-UI entry. Its subcomponent injects only the
  // shared BleuMediaProvider.
  private Provider<ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory> bleuPlayerServiceSubcomponentFactoryProvider;

  // Keyed under FolderFragment.class. The subcomponent reuses the memoized folder view-model
  // factory and Markwon, and adds a new screen-reader use case on each injection.
  private Provider<FragmentModule_BindFolderFragment.FolderFragmentSubcomponent.Factory> folderFragmentSubcomponentFactoryProvider;

  // Keyed under FolderViewPagerFragment.class. Its subcomponent injects a single member, the
  // memoized FolderViewPager view-model factory, so every such fragment gets the same factory
  // object.
  private Provider<FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent.Factory> folderViewPagerFragmentSubcomponentFactoryProvider;

  // Keyed under FolderWebViewFragment.class. As with the view-pager variant, the only injected
  // member is a memoized view-model factory shared by all instances.
  private Provider<FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory> folderWebViewFragmentSubcomponentFactoryProvider;

  // Keyed under LiveFragment.class. The live subcomponent builds the largest graph here: a
  // LiveUseCases bundle of nineteen member-injected use cases and a view-model factory that takes
  // fifteen arguments.
  private Provider<FragmentModule_BindLiveFragment.LiveFragmentSubcomponent.Factory> liveFragmentSubcomponentFactoryProvider;

  // Keyed under ProgramGridFragment.class. Its subcomponent fills a ProgramGridUseCases bundle
  // with nine station, player and grid use cases before wrapping it in a view-model factory.
  private Provider<FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent.Factory> programGridFragmentSubcomponentFactoryProvider;

  // Keyed under ProgramGridViewPagerFragment.class. The factory it injects is built from the
  // shared Context and a GetProgramGridViewPagerUseCase constructed with no arguments.
  private Provider<FragmentModule_BindProgramGridViewPagerFragment.ProgramGridViewPagerFragmentSubcomponent.Factory> programGridViewPagerFragmentSubcomponentFactoryProvider;

  // Keyed under ArticleFragment.class. The subcomponent builds an ArticleUseCases bundle of seven
  // use cases and an article view-model factory that takes nine arguments.
  private Provider<FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent.Factory> articleFragmentSubcomponentFactoryProvider;

  // Keyed under ArticleDetailsFragment.class. The subcomponent supplies a view-model factory whose
  // ArticleDetailsUseCase receives the proximity repository by field injection.
  private Provider<FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory> articleDetailsFragmentSubcomponentFactoryProvider;

  // Keyed under DiffusionFragment.class. The subcomponent assembles a DiffusionUseCases object
  // from twelve use cases on each injection.
  private Provider<FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent.Factory> diffusionFragmentSubcomponentFactoryProvider;

  // Keyed under PodcastsListFragment.class. Its view-model factory gets the raw Application, one
  // podcasts use case and the screen display binding.
  private Provider<FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent.Factory> podcastsListFragmentSubcomponentFactoryProvider;

  // Keyed under FavoriteNewEpisodesFragment.class. The subcomponent member-injects a
  // ReplayUseCases bundle and passes it, with eight other values, to the view-model factory.
  private Provider<FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory> favoriteNewEpisodesFragmentSubcomponentFactoryProvider;

  // Keyed under FavoritesFragment.class. Its view-model factory combines a shows-by-ids lookup
  // with the favorites list.
  private Provider<FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

  // Keyed under PathFinderFragment.class. Its only injected member is a view-model factory, built
  // around a PathFinderUseCases bundle that holds one GetPathUseCase.
  private Provider<FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent.Factory> pathFinderFragmentSubcomponentFactoryProvider;

  // Keyed under LocalActualitiesFragment.class. The subcomponent sets the same MainNavigator
  // singleton into two separate fragment setters.
  private Provider<FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory> localActualitiesFragmentSubcomponentFactoryProvider;

  // Keyed under ForYouFragment.class. Only a selected-regions use case and the navigator are
  // injected.
  private Provider<FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent.Factory> forYouFragmentSubcomponentFactoryProvider;

  // Keyed under ForYouRegionsFragment.class. Three of the region use cases it builds read the
  // single memoized RegionsRepository.
  private Provider<FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory> forYouRegionsFragmentSubcomponentFactoryProvider;

  // Keyed under ForYouListFragment.class. The subcomponent obtains a new
  // ArticleByRegionDataSourceFactory through the parent's helper on every injection.
  private Provider<FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory> forYouListFragmentSubcomponentFactoryProvider;

  // Keyed under ForYouOnboardingFragment.class. It injects only the shared navigator and screen
  // display binding.
  private Provider<FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory> forYouOnboardingFragmentSubcomponentFactoryProvider;

  // Keyed under HoroscopeListFragment.class. The list page combines fetch and observe use cases,
  // all of them over the memoized horoscope repository.
  private Provider<FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory> horoscopeListFragmentSubcomponentFactoryProvider;

  // Keyed under HoroscopeFragment.class. Its page-level use cases aggregate diffusion, article and
  // folder use cases over the horoscope repository.
  private Provider<FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory> horoscopeFragmentSubcomponentFactoryProvider;

  // Keyed under EventListFragment.class. Its view-model factory combines department-region lookup,
  // events by region and time.
  private Provider<FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

  // Unscoped. AlarmsUseCase_Factory is not wrapped in DoubleCheck, so each get() yields a new
  // AlarmsUseCase over the device domain. In this file its only consumer is the memoized alarms
  // view-model factory.
  private Provider<AlarmsUseCase> alarmsUseCaseProvider;

  // Memoized alarms view-model factory, built from the alarms use case and the screen display
  // binding. AlarmsActivity is its sole consumer.
  private Provider<AlarmsViewModel.AlarmsViewModelFactory> provideAlarmsViewViewModelFactoryProvider;

  // Memoized folder view-model factory. Because it is built at most once, every FolderFragment
  // shares the data source factory, navigator and player use cases captured when it was first
  // requested.
  private Provider<FolderViewModel.FolderViewModelFactory> provideFolderViewModelFactoryProvider;

  // Memoized folder use case combining actuality, station, time, remote config, special tags and
  // the highlight repository. The view-pager factory and the folder data source factory both read
  // this one instance.
  private Provider<FolderUseCase> provideFolderUseCaseProvider;

  // Memoized folder data source factory over the folder use case and dispatcher provider. It feeds
  // the folder view-model factory.
  private Provider<FolderDataSourceFactory> provideFolderDataSourceFactoryProvider;

  // Memoized view-model factory for the folder view pager. It receives its own special-tags
  // provider, separate from the one given to the folder use case.
  private Provider<FolderViewPagerViewModel.FolderViewPagerViewModelFactory> provideFolderViewPagerViewModelFactoryProvider;

  // Memoized factory for the folder web view. Its only input is the Context.
  private Provider<FolderWebViewViewModel.FolderWebViewViewModelFactory> provideFolderWebViewViewModelFactoryProvider;

  // Unscoped provider of the playlist-toggle use case, assigned in initialize2 and read by the
  // folder view-model factory. The playerTogglePlaylistUseCase() helper builds the same type
  // directly, without this provider.
  private Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  // InstanceFactory around the Application passed to the constructor; get() always returns that
  // same object. It is assigned inside the tracker statement in initialize, ahead of the Context
  // binding that wraps it.
  private Provider<Application> applicationProvider;

  // Memoized web service built from the data module alone. The event datastore is its only
  // consumer here.
  private Provider<BleuWebService> provideBleuWebServiceProvider;

  // Memoized live datastore over the CruiserLive service. It sits in the chain that ends at the
  // live metadata domain.
  private Provider<CruiserLiveDatastore> provideCruiserLiveDatastoreProvider;

  // Memoized Context derived from the Application by the bleu module. It is the most widely
  // captured input in the graph, which is why it is assigned in the first singleton statements of
  // initialize. Any statement moved above it that captures this field would capture null.
  private Provider<Context> provideContextProvider;

  // Memoized app-link domain built from Context. The analytic domain, the app-link observable use
  // case behind the main navigator, and MainActivity's HandleAppLinkUseCase all read this one
  // instance.
  private Provider<AppLinkDomain> provideAppLinkDomainProvider;

  // Memoized deep-link domain built from Context. It backs the deep-link observable use case and
  // MainActivity's HandleDeepLinkUseCase.
  private Provider<DeepLinkDomain> provideDeepLinkDomainProvider;

  // Memoized connectivity domain. It reaches GetConnectivityUseCase by field injection in the live
  // and main subcomponents rather than through a constructor.
  private Provider<ConnectivityDomain> provideConnectivityDomainProvider;

  // Memoized embed datastore over the runtime embed cache. The embed repository is its consumer.
  private Provider<EmbedDatastore> provideEmbedDatastoreProvider;

  // Memoized Engage instance built from the Application. On each LiveFragment injection the same
  // instance goes to both the fragment and its view-model factory.
  private Provider<Engage> provideEngageProvider;

  // Memoized embed mapper shared by the article mapper, the diffusion mapper and the unscoped
  // event mapper, so all three map embeds with one object.
  private Provider<CruiserEmbedMapper> provideCruiserEmbedMapperProvider;

  // Memoized dispatcher provider, handed to nearly every view-model factory and several fragments
  // and activities directly.
  private Provider<CoroutineDispatcherProvider> provideCoroutineDispatcherProvider;

  // Memoized embed repository over the embed datastore. It feeds only the embed domain.
  private Provider<EmbedRepository> provideEmbedDataRepositoryProvider;

  // Memoized embed domain. In this file its only consumer is the player domain.
  private Provider<EmbedDomain> provideEmbedDomainProvider;

  // Memoized date domain with no inputs. It is read by GetCurrentDateUseCase in the live
  // subcomponent.
  private Provider<DateDomain> provideDateDomainProvider;

  // One Gson shared by eight datastores: preferences, department, tv station, regions, selected
  // regions, sudoku store, ephemeris and remote config.
  private Provider<Gson> provideGsonProvider;

  // One of three Provider<String> fields. The proximity API service factory receives them
  // positionally as user agent, locale, scale, so swapping those arguments would still compile
  // while passing the wrong strings.
  private Provider<String> provideHttpUserAgentProvider;

  // String binding for the device locale, derived from Context. It is passed second to the
  // proximity API service.
  private Provider<String> provideDeviceLocaleProvider;

  // String binding for the device scale, derived from Context. It is passed third to the proximity
  // API service.
  private Provider<String> provideDeviceScaleProvider;

  // Unscoped. Each get() reruns the domain module method over the memoized device repository. The
  // ad and share domains are memoized, so each keeps the instance it got on first build; the
  // alarms use case asks again on every build.
  private Provider<DeviceDomain> provideDeviceDomainProvider;

  // Memoized ad configuration derived from Context. The ad domain and the RGPD manager share it.
  private Provider<AdConfig> provideAdConfigProvider;

  // Memoized analytic configuration, built from Context and the tracker. It feeds only the
  // analytic domain.
  private Provider<AnalyticConfig> provideAnalyticConfigProvider;

  // Memoized Didomi instance with no inputs. The same object reaches the RGPD manager,
  // SettingsFragment, DispatcherActivity and the dispatcher view-model factory.
  private Provider<Didomi> provideDidomiProvider;

  // Memoized analytic domain built from analytic config, player domain, station domain and
  // app-link domain. It is the target of every tracking use case in this component.
  private Provider<AnalyticDomain> provideAnalyticDomainProvider;

  // Memoized app-launch repository over the app-launch datastore. It feeds the ad domain and the
  // dispatcher's IncreaseAppLaunchCountUseCase.
  private Provider<AppLaunchRepository> provideAppLaunchRepositoryProvider;

  // Memoized ad domain. The field name is used as it stands. MainActivity's start, pause and
  // status ad use cases all share it.
  private Provider<AdDomain> providAdDomainProvider;

  // Memoized highlight datastore over Cruiser and the highlight mapper.
  private Provider<HighlightDatastore> provideCruiserHighlightDatastoreProvider;

  // Memoized taxonomy mapper. The actuality mapper and the horoscope repository both read it.
  private Provider<CruiserTaxonomyMapper> provideCruiserTaxonomyMapperProvider;

  // Memoized diffusion mapper built over the shared embed mapper.
  private Provider<CruiserDiffusionMapper> provideCruiserDiffusionMapperProvider;

  // Memoized step mapper. It is one of the four inputs to the actuality mapper.
  private Provider<CruiserStepMapper> provideCruiserStepMapperProvider;

  // Memoized article mapper. The embed mapper is created and assigned inside the same statement
  // that builds it.
  private Provider<CruiserArticleMapper> provideCruiserArticleMapperProvider;

  // Memoized highlight element mapper built over the actuality mapper. It must be wired after that
  // mapper, which it is, in initialize2.
  private Provider<CruiserHighlightElementMapper> provideCruiserHighlightElementMapperProvider;

  // Memoized highlight mapper built over the element mapper.
  private Provider<CruiserHighlightMapper> provideCruiserHighlightMapperProvider;

  // Memoized highlight repository pairing the network highlight datastore with a runtime cache.
  // The highlight domain, the folder use case and HomeLiveNowUseCase share it.
  private Provider<HighlightRepository> provideHighlightDataRepositoryProvider;

  // Memoized highlight domain. The replay subcomponent reads it for GetHighlightUseCase.
  private Provider<HighlightDomain> provideHighlightDomainProvider;

  // Memoized path detail mapper with no inputs. It is used by the path finder view-model factory.
  private Provider<PathDetailMapper> pathDetailMapperProvider;

  // Memoized path datastore over Cruiser.
  private Provider<CruiserPathDatastore> provideCruiserPathDatastoreProvider;

  // Memoized ephemeris datastore, built from Context and Gson.
  private Provider<EphemerisDatastore> provideEphemerisDatastoreProvider;

  // Memoized app-launch datastore backed by the preferences datastore. It is assigned inside the
  // repository statement that consumes it.
  private Provider<AppLaunchDatastore> provideAppLaunchDatastoreProvider;

  // Memoized horoscope repository combining the network horoscope datastore with the actuality and
  // taxonomy mappers. Every horoscope use case in both horoscope subcomponents reads this one
  // instance.
  private Provider<HoroscopeRepository> provideHoroscopeRepositoryProvider;

  // Memoized device repository built from Context. It is the input to each device-domain build.
  private Provider<DeviceRepository> provideDeviceRepositoryProvider;

  // Memoized department datastore, built from Context and Gson.
  private Provider<DepartmentDatastore> provideDepartmentDatastoreProvider;

  // Unscoped network horoscope datastore over Cruiser. The memoized horoscope repository is its
  // only consumer here.
  private Provider<NetworkHoroscopeDatastore> networkHoroscopeDatastoreProvider;

  // Memoized department repository fed by five datastores: department, station, tv station,
  // regions and preferences.
  private Provider<DepartmentRepository> provideDepartmentRepositoryProvider;

  // Memoized KirbyDomain over Context and the player domain. It feeds the RGPD manager and
  // MainActivity's player tracking use case.
  private Provider<KirbyDomain> provideKirbyDomainProvider;

  // Memoized ephemeris repository. It is read by GetTodayEphemerisUseCase in the live
  // subcomponent.
  private Provider<EphemerisRepository> provideEphemerisRepositoryProvider;

  // Memoized crashlytics datastore combining Context, FirebaseCrashlytics and preferences.
  private Provider<CrashlyticsDatastore> provideCrashlyticsDatastoreProvider;

  // Memoized FirebaseCrashlytics. getCrashlytics() returns this same object.
  private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

  // Memoized crashlytics repository. Many small use cases wrap it: app start, launch count, last
  // article read and ads displayed.
  private Provider<CrashlyticsRepository> provideCrashlyticsRepositoryProvider;

  // Unscoped station use case. Its only consumer in this file is the memoized weather detail
  // view-model factory.
  private Provider<GetStationUseCase> getStationUseCaseProvider;

  // Unscoped playback-state use case, read by the memoized folder view-model factory.
  private Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  // Memoized FirebaseRemoteConfig. It is assigned as the last statement of initialize because
  // initialize2 opens by wrapping it in the remote config datastore.
  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  // Unscoped use case over the crashlytics repository. It is one of the five inputs to the ad
  // domain.
  private Provider<CrashlyticsAdsDisplayedUseCase> crashlyticsAdsDisplayedUseCaseProvider;

  // Unscoped app-link observable use case. It is read by the main navigator binding.
  private Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider;

  // Unscoped deep-link observable use case. The deep-link domain is assigned inside the statement
  // that creates it.
  private Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider;

  // Unscoped current-weather use case over the weather and department repositories. Its consumer
  // is the weather detail factory.
  private Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  // Unscoped time use case. The folder use case and the weather use case provider read it.
  private Provider<GetTimeUseCase> getTimeUseCaseProvider;

  // Memoized event datastore over the web service.
  private Provider<EventDatastore> provideEventDatastoreProvider;

  // Unscoped event mapper over the embed mapper. The memoized event repository consumes it.
  private Provider<EventMapper> provideEventMapperProvider;

  // Memoized event repository. It is read by GetEventByRegionUseCase in the event list
  // subcomponent.
  private Provider<EventRepository> provideEventRepositoryProvider;

  // Memoized article detail mapper built from Context. It feeds the article view-model factory.
  private Provider<ArticleDetailMapper> articleDetailMapperProvider;

  // Memoized live metadata domain, at the end of the five-step live chain. getLiveMetadataDomain()
  // returns it.
  private Provider<LiveMetadataDomain> provideLiveMetadataDomainProvider;

  // Unscoped all-shows use case. It is read by the memoized shows view-model factory.
  private Provider<GetAllShowsUseCase> getAllShowsUseCaseProvider;

  // Memoized BleuMediaProvider built from the Application. BleuPlayerService is its only consumer.
  private Provider<BleuMediaProvider> provideBleuMediaProvider;

  // Unscoped BleuMediaProviderInterface binding, kept apart from the memoized BleuMediaProvider
  // field even though both are built from the Application. The player domain takes this one.
  private Provider<BleuMediaProviderInterface> provideBleuMediaProviderInterfaceProvider;

  // Memoized program grid mapper built from Context.
  private Provider<ProgramGridMapper> programGridMapperProvider;

  // Memoized actuality datastore over Cruiser and the actuality mapper.
  private Provider<ActualityDatastore> provideCruiserActualityDatastoreProvider;

  // Memoized actuality mapper combining article, diffusion, taxonomy and step mappers. The
  // actuality datastore, the highlight element mapper and the horoscope repository reuse it.
  private Provider<CruiserActualityMapper> provideCruiserActualityMapperProvider;

  // Memoized actuality repository combining the network datastore with the actuality and embed
  // runtime caches.
  private Provider<ActualityRepository> provideActualityDataRepositoryProvider;

  // Memoized actuality domain over the station domain and the actuality repository. It is one of
  // the most-read singletons in the subcomponents.
  private Provider<ActualityDomain> provideActualityDomainProvider;

  // Unscoped favorites listing use case. It is read by the favorite-shows tracking provider.
  private Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider;

  // Unscoped favorite check. It is read by the shows view-model factory.
  private Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider;

  // Memoized favorite repository over the favorites datastore. Every favorite-related use case
  // wraps it.
  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  // Memoized favorites datastore built from Context.
  private Provider<FavoritesDatastore> provideFavoritesDatastoreProvider;

  // Keyed under DailyMotionVideoActivity.class even though its type is declared on
  // FragmentModule_BindDailyMotionVideoActivity. The subcomponent's inject method sets nothing.
  private Provider<FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory> dailyMotionVideoActivitySubcomponentFactoryProvider;
  // Memoized live-now datastore over the live datastore.
  private Provider<LiveNowDatastore> provideLiveNowDatastoreProvider;

  // Memoized live-now repository. The live metadata domain and three live use cases read it.
  private Provider<LiveNowRepository> provideLiveNowRepositoryDatastoreProvider;

  // Memoized MainNavigator built from the deep-link and app-link observables and the screen
  // display binding. Nearly every screen receives this one instance.
  private Provider<MainNavigator> provideMainNavigatorProvider;

  // Memoized markdown renderer with no inputs. It is shared by the article, article details and
  // diffusion screens and their view-model factories.
  private Provider<ObservableMarkdownRenderer> provideMarkdownRendererProvider;

  // Memoized Markwon built from Context. It is set into folder and horoscope list fragments.
  private Provider<Markwon> provideMarkwonProvider;

  // Memoized navigation trackers manager. getNavigationTrackersManager() returns it.
  private Provider<NavigationTrackersManager> provideNavigationTrackersManagerProvider;

  // Memoized path repository over the path datastore.
  private Provider<PathDataRepository> providePathDataRepositoryProvider;

  // Memoized PlayerConnector built from Context. It is one of the seven inputs of the player
  // domain.
  private Provider<PlayerConnector> providePlayerConnectorProvider;

  // Memoized player domain, the hub for every player use case. It is built from Context, station,
  // live metadata, actuality, embed, the player connector and the media provider interface.
  private Provider<PlayerDomain> providePlayerDomainProvider;

  // Memoized preferences datastore built from Context and Gson. Six other datastores or
  // repositories capture it.
  private Provider<PreferencesDatastore> providePreferencesDatastoreProvider;

  // Memoized proximity API service built from the three string bindings.
  private Provider<ProximityApiService> provideProximityApiServiceProvider;

  // Memoized proximity datastore over the API service.
  private Provider<ProximityDatastore> provideProximityDatastoreProvider;

  // Memoized proximity repository. It reaches ArticleDetailsUseCase and ArticlesUseCase by field
  // injection, not by constructor.
  private Provider<ProximityRepository> provideProximityRepositoryProvider;

  // Memoized regions datastore. The department repository and the regions repository share this
  // one instance.
  private Provider<RegionsDatastore> provideRegionsDatastoreProvider;

  // Memoized regions repository combining the full and selected region datastores.
  private Provider<RegionsRepository> provideRegionsRepositoryProvider;

  // Memoized remote config datastore. Besides its own repository, the weather repository reads it
  // directly.
  private Provider<RemoteConfigDatastore> provideRemoteConfigDatastoreProvider;

  // Memoized remote config repository. Every RemoteConfigUseCase, whether from the provider or the
  // helper, wraps it.
  private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

  // Memoized resolver domain with no inputs. It is read by ResolveGridUseCase in the sudoku game
  // subcomponent.
  private Provider<ResolverDomain> provideResolverDomainProvider;

  // Memoized RgpdManager, despite the field name, built from the Application, Didomi, KirbyDomain
  // and ad config.
  private Provider<RgpdManager> provideRgpdRepositoryProvider;

  // Memoized runtime actuality cache with no inputs. It feeds the actuality repository.
  private Provider<CacheActualityDatastore> provideRuntimeCacheActualityDatastoreProvider;

  // Memoized runtime embed cache. The same instance feeds both the actuality repository and the
  // embed datastore, so both read and write one cache.
  private Provider<CacheEmbedDatastore> provideRuntimeCacheEmbedDatastoreProvider;

  // Memoized runtime highlight cache. It feeds the highlight repository.
  private Provider<CacheHighlightsDatastore> provideRuntimeCacheHighlightDatastoreProvider;

  // Memoized CruiserLive service. It is the innermost step of the live metadata chain.
  private Provider<CruiserLive> provideRxCruiserLiveProvider;

  // Memoized Cruiser service shared by the station, actuality, path, highlight and network
  // horoscope datastores.
  private Provider<Cruiser> provideRxCruiserProvider;

  // Memoized ScreenDisplayBinding with no inputs. It is wired first among the singletons because
  // the navigation trackers manager and the main navigator capture it.
  private Provider<ScreenDisplayBinding> provideScreenDisplayBindingProvider;

  // Memoized selected-regions datastore built from Context and Gson.
  private Provider<SelectedRegionsDatastore> provideSelectedRegionsDatastoreProvider;

  // Memoized share domain over actuality, analytic and device domains. All share use cases wrap
  // it.
  private Provider<ShareDomain> provideShareDomainProvider;

  // Memoized show use case combining actuality, station, player, share and remote config.
  // ShowFragment's view-model factory reads it.
  private Provider<ShowUseCase> provideShowUseCaseProvider;

  // Memoized shows view-model factory. Being built once, it holds the use cases fetched at first
  // request and shares them across every ShowsSearchFragment.
  private Provider<ShowsSearchViewModel.ShowsViewModelFactory> provideShowsViewModelFactoryProvider;

  // Memoized standby datastore over preferences.
  private Provider<StandbyDatastore> provideStandbyDatastoreProvider;

  // Memoized standby domain built from Context, the standby repository and the player domain.
  private Provider<StandbyDomain> provideStandbyDomainProvider;

  // Memoized standby repository over the standby datastore.
  private Provider<StandbyRepository> provideStandbyRepositoryProvider;

  // Memoized station datastore. It is assigned inside the station statement and also captured by
  // the department repository.
  private Provider<StationDatastore> provideStationDatastoreProvider;

  // Memoized station domain. It is captured by the live metadata, actuality, player and analytic
  // domains.
  private Provider<StationDomain> provideStationDomainProvider;

  // Memoized station repository. It is assigned in the same statement as the station domain built
  // on it.
  private Provider<StationRepository> provideStationRepositoryProvider;

  // Memoized sudoku domain over the sudoku repository. Five game use cases and the lobby's resume
  // use case wrap it.
  private Provider<SudokuDomain> provideSudokuDomainProvider;

  // Memoized sudoku maker datastore built from Context.
  private Provider<SudokuMakerDatastore> provideSudokuMakerDatastoreProvider;

  // Memoized sudoku repository combining the maker and store datastores.
  private Provider<SudokuRepository> provideSudokuRepositoryProvider;

  // Memoized sudoku store datastore built from Context and Gson.
  private Provider<SudokuStoreDatastore> provideSudokuStoreDatastoreProvider;

  // Memoized time repository with no inputs.
  private Provider<TimeRepository> provideTimeRepositoryProvider;

  // Memoized Tracker built from Context. It is captured by the analytic config and handed to
  // MainActivity only through a Lazy.
  private Provider<Tracker> provideTrackerProvider;

  // Memoized tv station datastore. The department and tv station repositories both read it.
  private Provider<TvStationDatastore> provideTvStationDatastoreProvider;

  // Memoized tv station repository combining its datastore with preferences.
  private Provider<TvStationRepository> provideTvStationRepositoryProvider;

  // Memoized user datastore built from Context.
  private Provider<UserDatastore> provideUserDatastoreProvider;

  // Memoized user repository. It is read by GetUserUuidUseCase in the live subcomponent.
  private Provider<UserRepository> provideUserRepositoryProvider;

  // Memoized weather API data source over the weather web service.
  private Provider<WeatherApiDataSource> provideWeatherApiDataSourceProvider;

  // Memoized weather datastore over the API data source.
  private Provider<WeatherDatastore> provideWeatherDatastoreProvider;

  // Memoized weather detail factory. All WeatherDetailFragment instances share it.
  private Provider<WeatherDetailViewModel.WeatherDetailViewModelFactory> provideWeatherDetailViewModelFactoryProvider;

  // Memoized weather repository combining the weather datastore and the remote config datastore.
  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  // Memoized weather web service built from the data module alone.
  private Provider<WeatherWebService> provideWeatherWebServiceProvider;

  // Unscoped provider of RemoteConfigUseCase. It feeds the ad domain, show use case, folder use
  // case and folder view-pager factory.
  private Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  // Memoized replay mapper built from Context. The replay and favorite-new-episodes factories
  // share it.
  private Provider<ReplayActualityMapper> replayActualityMapperProvider;

  // Keyed under ReplayFragment.class. Its subcomponent builds a ReplayUseCases bundle and a
  // highlight use case per injection.
  private Provider<FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent.Factory> replayFragmentSubcomponentFactoryProvider;

  // Keyed under SettingsActivity.class. Its subcomponent injects only the screen display binding.
  private Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  // Keyed under SettingsFragment.class. The subcomponent injects six members, including Didomi,
  // the RGPD manager and the raw Application.
  private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  // Keyed under ShowFragment.class. The subcomponent builds two separate ArticleUseCases per
  // injection, one for the fragment and one inside the view-model factory.
  private Provider<FragmentModule_BindShowFragment.ShowFragmentSubcomponent.Factory> showFragmentSubcomponentFactoryProvider;

  // Keyed under ShowsSearchFragment.class. Its view-model factory comes from the memoized shows
  // factory.
  private Provider<FragmentModule_BindShowsSearchFragment.ShowsSearchFragmentSubcomponent.Factory> showsSearchFragmentSubcomponentFactoryProvider;

  // Keyed under StandbyActivity.class. The subcomponent builds get and update standby use cases
  // over the standby domain.
  private Provider<ActivityModule_BindStandbyActivity.StandbyActivitySubcomponent.Factory> standbyActivitySubcomponentFactoryProvider;

  // Keyed under SudokuGameActivity.class. Its view-model factory combines six game use cases,
  // click tracking and the dispatcher provider.
  private Provider<ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent.Factory> sudokuGameActivitySubcomponentFactoryProvider;

  // Keyed under SudokuLobbyFragment.class. The subcomponent builds a lobby factory around a
  // resume-game use case.
  private Provider<FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent.Factory> sudokuLobbyFragmentSubcomponentFactoryProvider;

  // Keyed under SudokuWinnerActivity.class. Its factory needs only the Context.
  private Provider<ActivityModule_BindSudokuWinnerActivity.SudokuWinnerActivitySubcomponent.Factory> sudokuWinnerActivitySubcomponentFactoryProvider;

  // Unscoped favorite toggle over the favorite repository. It is read by the shows view-model
  // factory.
  private Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider;

  // Unscoped click tracking over the analytic domain. The navigation trackers manager and the
  // shows factory capture it.
  private Provider<TrackClickUseCase> trackClickUseCaseProvider;

  // Unscoped favorite-shows tracking, built over analytic and actuality domains and the favorites
  // listing provider.
  private Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider;

  // Unscoped geolocalized screen tracking. It has the same four inputs as the
  // trackGeolocalizedViewScreenUseCase() helper.
  private Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider;

  // Unscoped screen-view tracking. The analytic domain it needs is assigned inside the statement
  // that creates this provider.
  private Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider;

  // Keyed under WeatherDetailFragment.class. It leads to a subcomponent that reuses the memoized
  // weather detail factory.
  private Provider<FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Factory> weatherDetailFragmentSubcomponentFactoryProvider;

  // Unscoped weather use case over actuality, station and time. The weather detail factory reads
  // it.
  private Provider<WeatherUseCase> weatherUseCaseProvider;

  // Keyed under WelcomeBoardingActivity.class. Its subcomponent builds a legacy-user migration use
  // case that nests station and department selection.
  private Provider<ActivityModule_BindWelcomeBoardingActivity.WelcomeBoardingActivitySubcomponent.Factory> welcomeBoardingActivitySubcomponentFactoryProvider;

  // Single self-reference that the anonymous providers and every subcomponent factory pass along,
  // so all subcomponents point at this same component.
  private final DaggerApplicationComponent applicationComponent = this;

  // Raw Application kept after construction. Several subcomponents pass it directly to view-model
  // factories and fragments instead of going through the Context binding.
  private final Application application;

  // Kept after construction because rfRating() and MainActivity's fragment injections call static
  // BleuModule provide methods with it at injection time.
  private final BleuModule bleuModule;

  // Kept after construction for deviceDomain(), which calls the domain module method directly on
  // every call.
  private final DomainModule domainModule;

  // Stores the three values still read after construction; the data, datastore, repository and
  // mapper modules are used only while initializing. initialize must run before initialize2,
  // because initialize2 captures fields such as provideFirebaseRemoteConfigProvider,
  // provideContextProvider and provideGsonProvider that only initialize assigns. Reversing the two
  // calls would hand null inputs to the factories wired in initialize2.
  private DaggerApplicationComponent(BleuModule bleuModuleParam, DomainModule domainModuleParam,
      DataModule dataModuleParam, DatastoreModule datastoreModuleParam,
      RepositoryModule repositoryModuleParam, DataMapperModule dataMapperModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    this.bleuModule = bleuModuleParam;
    this.domainModule = domainModuleParam;
    initialize(bleuModuleParam, domainModuleParam, dataModuleParam, datastoreModuleParam, repositoryModuleParam, dataMapperModuleParam, applicationParam);
    initialize2(bleuModuleParam, domainModuleParam, dataModuleParam, datastoreModuleParam, repositoryModuleParam, dataMapperModuleParam, applicationParam);
  }

  // The constructor is private, so components are made through the Builder returned here.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Builds the class-to-factory map that androidInjector() passes to DispatchingAndroidInjector.
  // Each of the 42 entries maps an activity, fragment, receiver or service class to the Provider
  // of its subcomponent factory, and the raw (Provider) casts widen each typed provider to
  // Provider<AndroidInjector.Factory<?>>. builderWithExpectedSize(42) only presizes the builder,
  // and ImmutableMap's build() throws if one class is put twice. A new map is built on every call,
  // so adding a screen means adding both a field here and its put.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(42).put(DispatcherActivity.class, (Provider) dispatcherActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(CreditsActivity.class, (Provider) creditsActivitySubcomponentFactoryProvider).put(AccessibilityActivity.class, (Provider) accessibilityActivitySubcomponentFactoryProvider).put(AlarmsActivity.class, (Provider) alarmsActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(StandbyActivity.class, (Provider) standbyActivitySubcomponentFactoryProvider).put(SudokuGameActivity.class, (Provider) sudokuGameActivitySubcomponentFactoryProvider).put(SudokuWinnerActivity.class, (Provider) sudokuWinnerActivitySubcomponentFactoryProvider).put(WelcomeBoardingActivity.class, (Provider) welcomeBoardingActivitySubcomponentFactoryProvider).put(BoardingDepartmentsActivity.class, (Provider) boardingDepartmentsActivitySubcomponentFactoryProvider).put(BoardingStationsActivity.class, (Provider) boardingStationsActivitySubcomponentFactoryProvider).put(PathFinderFragment.class, (Provider) pathFinderFragmentSubcomponentFactoryProvider).put(LiveFragment.class, (Provider) liveFragmentSubcomponentFactoryProvider).put(ForYouFragment.class, (Provider) forYouFragmentSubcomponentFactoryProvider).put(ReplayFragment.class, (Provider) replayFragmentSubcomponentFactoryProvider).put(ArticleFragment.class, (Provider) articleFragmentSubcomponentFactoryProvider).put(DiffusionFragment.class, (Provider) diffusionFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(ProgramGridViewPagerFragment.class, (Provider) programGridViewPagerFragmentSubcomponentFactoryProvider).put(ProgramGridFragment.class, (Provider) programGridFragmentSubcomponentFactoryProvider).put(ShowFragment.class, (Provider) showFragmentSubcomponentFactoryProvider).put(ShowsSearchFragment.class, (Provider) showsSearchFragmentSubcomponentFactoryProvider).put(FolderViewPagerFragment.class, (Provider) folderViewPagerFragmentSubcomponentFactoryProvider).put(FolderFragment.class, (Provider) folderFragmentSubcomponentFactoryProvider).put(FolderWebViewFragment.class, (Provider) folderWebViewFragmentSubcomponentFactoryProvider).put(ForYouOnboardingFragment.class, (Provider) forYouOnboardingFragmentSubcomponentFactoryProvider).put(ForYouRegionsFragment.class, (Provider) forYouRegionsFragmentSubcomponentFactoryProvider).put(ForYouListFragment.class, (Provider) forYouListFragmentSubcomponentFactoryProvider).put(DailyMotionVideoActivity.class, (Provider) dailyMotionVideoActivitySubcomponentFactoryProvider).put(WeatherDetailFragment.class, (Provider) weatherDetailFragmentSubcomponentFactoryProvider).put(LocalActualitiesFragment.class, (Provider) localActualitiesFragmentSubcomponentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider).put(PodcastsListFragment.class, (Provider) podcastsListFragmentSubcomponentFactoryProvider).put(FavoriteNewEpisodesFragment.class, (Provider) favoriteNewEpisodesFragmentSubcomponentFactoryProvider).put(HoroscopeFragment.class, (Provider) horoscopeFragmentSubcomponentFactoryProvider).put(HoroscopeListFragment.class, (Provider) horoscopeListFragmentSubcomponentFactoryProvider).put(SudokuLobbyFragment.class, (Provider) sudokuLobbyFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentFactoryProvider).put(ArticleDetailsFragment.class, (Provider) articleDetailsFragmentSubcomponentFactoryProvider).put(AppAlarmCallbackReceiver.class, (Provider) appAlarmCallbackReceiverSubcomponentFactoryProvider).put(BleuPlayerService.class, (Provider) bleuPlayerServiceSubcomponentFactoryProvider).build();
  }

  // Calls the bleu module's provide method on every call with the memoized Context. MainActivity
  // injection is the only caller, so each MainActivity injection runs that method again.
  private RfRating rfRating() {
    return BleuModule_ProvideRfRatingFactory.provideRfRating(bleuModule, provideContextProvider.get());
  }

  // Returns a new RemoteConfigUseCase on each call, each wrapping the one memoized repository.
  // LiveFragment injection, for example, calls it twice, once for the fragment and once for its
  // view-model factory, so those two holders get different use-case objects backed by the same
  // repository.
  private RemoteConfigUseCase remoteConfigUseCase() {
    return new RemoteConfigUseCase(provideRemoteConfigRepositoryProvider.get());
  }

  // Constructs the use case directly over the shared analytic domain instead of going through
  // trackClickUseCaseProvider. The show and sudoku game view-model factories call this helper.
  private TrackClickUseCase trackClickUseCase() {
    return new TrackClickUseCase(provideAnalyticDomainProvider.get());
  }

  // Wraps four memoized singletons in a new use case on each call. SettingsFragment injection is
  // the caller, while the navigation trackers manager gets the same type through
  // trackGeolocalizedViewScreenUseCaseProvider.
  private TrackGeolocalizedViewScreenUseCase trackGeolocalizedViewScreenUseCase() {
    return new TrackGeolocalizedViewScreenUseCase(provideAnalyticDomainProvider.get(), provideActualityDomainProvider.get(), provideStationRepositoryProvider.get(), provideStationDomainProvider.get());
  }

  // Calls the domain module method directly over the memoized device repository, bypassing
  // provideDeviceDomainProvider. The screen-reader use cases in the folder and horoscope-list
  // subcomponents get their device domain through here.
  private DeviceDomain deviceDomain() {
    return DomainModule_ProvideDeviceDomainFactory.provideDeviceDomain(domainModule, provideDeviceRepositoryProvider.get());
  }

  // New on each call over the shared actuality domain. It is used only when building the by-region
  // data source factory.
  private GetArticleByRegionUseCase getArticleByRegionUseCase() {
    return new GetArticleByRegionUseCase(provideActualityDomainProvider.get());
  }

  // New on each call over the memoized time repository. The event list factory calls it, while the
  // live subcomponent keeps an identical helper of its own.
  private GetTimeUseCase getTimeUseCase() {
    return new GetTimeUseCase(provideTimeRepositoryProvider.get());
  }

  // Assembles the data source factory on each ForYouListFragment injection from two freshly built
  // use cases and the shared dispatcher provider. Because the bleu module method runs on every
  // call, nothing here is reused between injections unless the module itself caches.
  private ArticleByRegionDataSourceFactory articleByRegionDataSourceFactory() {
    return BleuModule_ProvideArticleByRegionDataSourceFactoryFactory.provideArticleByRegionDataSourceFactory(bleuModule, getArticleByRegionUseCase(), getTimeUseCase(), provideCoroutineDispatcherProvider.get());
  }

  // New on each call over the shared station domain. It is used by the favorites, new-episodes and
  // local-actualities factories and by ReplayUseCases member injection.
  private GetStationUseCase getStationUseCase() {
    return new GetStationUseCase(provideStationDomainProvider.get());
  }

  // New on each call over the memoized favorite repository.
  private GetAllFavoritesUseCase getAllFavoritesUseCase() {
    return new GetAllFavoritesUseCase(provideFavoriteRepositoryProvider.get());
  }

  // New on each call over the shared player domain. It is used by the receiver, horoscope and
  // favorite-new-episodes subcomponents.
  private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
    return new GetPlayerPlaybackStateUseCase(providePlayerDomainProvider.get());
  }

  // New on each call over the shared player domain, in parallel with the unscoped
  // playerTogglePlaylistUseCaseProvider.
  private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
    return new PlayerTogglePlaylistUseCase(providePlayerDomainProvider.get());
  }

  // Wires the Android subcomponent factories, then the application-scoped providers in dependency order.
  private void initialize(BleuModule bleuModule, DomainModule domainModule, DataModule dataModule,
      DatastoreModule datastoreModule, RepositoryModule repositoryModule, DataMapperModule dataMapperModule,
      Application application) {
    // Each anonymous Provider below reads the component through
    // DaggerApplicationComponent.this.applicationComponent and returns a new factory on every
    // get(). Nothing is memoized, and since the factories hold only the component reference, each
    // new one behaves identically. None of these providers touches another field until get() runs,
    // so placing them ahead of the singleton wiring carries no ordering risk.
    dispatcherActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory get() {
            return new DispatcherActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // The factory returned here creates the MainActivity subcomponent. Because get() is not
    // memoized, each dispatch through the injector map allocates a fresh factory before creating
    // the subcomponent.
    mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    creditsActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent.Factory get() {
            return new CreditsActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    accessibilityActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent.Factory get() {
            return new AccessibilityActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    alarmsActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent.Factory get() {
            return new AlarmsActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    settingsActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory get() {
            return new SettingsActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    standbyActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindStandbyActivity.StandbyActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindStandbyActivity.StandbyActivitySubcomponent.Factory get() {
            return new StandbyActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    sudokuGameActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent.Factory get() {
            return new SudokuGameActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    sudokuWinnerActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindSudokuWinnerActivity.SudokuWinnerActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindSudokuWinnerActivity.SudokuWinnerActivitySubcomponent.Factory get() {
            return new SudokuWinnerActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    welcomeBoardingActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindWelcomeBoardingActivity.WelcomeBoardingActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindWelcomeBoardingActivity.WelcomeBoardingActivitySubcomponent.Factory get() {
            return new WelcomeBoardingActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    boardingDepartmentsActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent.Factory get() {
            return new BoardingDepartmentsActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    boardingStationsActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent.Factory get() {
            return new BoardingStationsActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    pathFinderFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent.Factory get() {
            return new PathFinderFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // The live fragment's subcomponent is the heaviest to create. Every LiveFragment injection
    // through this path rebuilds its use-case bundle twice, once for the fragment and once for the
    // view-model factory.
    liveFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindLiveFragment.LiveFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindLiveFragment.LiveFragmentSubcomponent.Factory get() {
            return new LiveFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    forYouFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent.Factory get() {
            return new ForYouFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    replayFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent.Factory get() {
            return new ReplayFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    articleFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent.Factory get() {
            return new ArticleFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    diffusionFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent.Factory get() {
            return new DiffusionFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    settingsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    programGridViewPagerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindProgramGridViewPagerFragment.ProgramGridViewPagerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindProgramGridViewPagerFragment.ProgramGridViewPagerFragmentSubcomponent.Factory get() {
            return new ProgramGridViewPagerFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    programGridFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent.Factory get() {
            return new ProgramGridFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    showFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindShowFragment.ShowFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindShowFragment.ShowFragmentSubcomponent.Factory get() {
            return new ShowFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    showsSearchFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindShowsSearchFragment.ShowsSearchFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindShowsSearchFragment.ShowsSearchFragmentSubcomponent.Factory get() {
            return new ShowsSearchFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    folderViewPagerFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent.Factory get() {
            return new FolderViewPagerFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    folderFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindFolderFragment.FolderFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindFolderFragment.FolderFragmentSubcomponent.Factory get() {
            return new FolderFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    folderWebViewFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory get() {
            return new FolderWebViewFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    forYouOnboardingFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory get() {
            return new ForYouOnboardingFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    forYouRegionsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory get() {
            return new ForYouRegionsFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    forYouListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory get() {
            return new ForYouListFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // The factory type comes from FragmentModule_BindDailyMotionVideoActivity although the key in
    // the injector map is an activity class. The subcomponent this leads to injects nothing.
    dailyMotionVideoActivitySubcomponentFactoryProvider =
        new Provider<FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory>() {
          @Override
          public FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory get() {
            return new DailyMotionVideoActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    weatherDetailFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Factory get() {
            return new WeatherDetailFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    localActualitiesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory get() {
            return new LocalActualitiesFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    favoritesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory get() {
            return new FavoritesFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    podcastsListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent.Factory get() {
            return new PodcastsListFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    favoriteNewEpisodesFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory get() {
            return new FavoriteNewEpisodesFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    horoscopeFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory get() {
            return new HoroscopeFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    horoscopeListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory get() {
            return new HoroscopeListFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    sudokuLobbyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent.Factory get() {
            return new SudokuLobbyFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    eventListFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory get() {
            return new EventListFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    articleDetailsFragmentSubcomponentFactoryProvider =
        new Provider<FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory get() {
            return new ArticleDetailsFragmentSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // The receiver entry reaches the same map as the UI classes, so AppAlarmCallbackReceiver is
    // injected through the same DispatchingAndroidInjector.
    appAlarmCallbackReceiverSubcomponentFactoryProvider =
        new Provider<ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory>() {
          @Override
          public ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory get() {
            return new AppAlarmCallbackReceiverSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // The service entry. The subcomponent it yields sets only the BleuMediaProvider on
    // BleuPlayerService.
    bleuPlayerServiceSubcomponentFactoryProvider =
        new Provider<ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory>() {
          @Override
          public ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory get() {
            return new BleuPlayerServiceSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // Memoized with no inputs and wired first among the singletons, because the navigation
    // trackers manager and the main navigator below capture this field. Virtually every view-model
    // factory and many screens receive this same ScreenDisplayBinding.
    provideScreenDisplayBindingProvider =
        DoubleCheck.provider(BleuModule_ProvideScreenDisplayBindingFactory.create(bleuModule));
    // Nested assignments evaluate inner-first. applicationProvider is set, then
    // provideContextProvider wraps it, then the tracker wraps the context, and the raw local
    // trackerProvider aliases the stored field. Context has to exist this early because nearly
    // every later statement captures provideContextProvider.
    Provider trackerProvider = provideTrackerProvider = DoubleCheck.provider(BleuModule_ProvideTrackerFactory.create(bleuModule,
        provideContextProvider = DoubleCheck.provider(BleuModule_ProvideContextFactory.create(bleuModule,
            applicationProvider = InstanceFactory.create(application)))));
    // Reads both fields assigned in the statement above, so it must stay after it.
    provideAnalyticConfigProvider = DoubleCheck.provider(BleuModule_ProvideAnalyticConfigFactory.create(bleuModule,
        provideContextProvider, trackerProvider));
    // The raw local alias lets the preferences datastore below receive Gson without another field
    // read. The department, tv station and regions statements later read the field itself.
    Provider gsonProvider = provideGsonProvider = DoubleCheck.provider(BleuModule_ProvideGsonFactory.create(bleuModule));
    // Needs Context and Gson from the two statements above. The station, department, app-launch,
    // crashlytics, standby and tv-station wiring all capture it, so it has to stay ahead of them.
    providePreferencesDatastoreProvider = DoubleCheck.provider(DataModule_ProvidePreferencesDatastoreFactory.create(dataModule,
        provideContextProvider, gsonProvider));
    // Memoized Cruiser with only the data module as input. The station datastore receives it
    // through the local alias, and the other datastores read the field.
    Provider rxCruiserProvider = provideRxCruiserProvider =
        DoubleCheck.provider(DataModule_ProvideRxCruiserFactory.create(dataModule));
    // Creates three singletons inside out: the station datastore from Context, preferences and
    // Cruiser; the station repository over it; and the station domain over the repository. All
    // three fields are assigned in this one statement, and the live metadata, actuality, player
    // and analytic wiring that follows reads them.
    provideStationDomainProvider = DoubleCheck.provider(DomainModule_ProvideStationDomainFactory.create(domainModule,
        provideStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStationRepositoryFactory.create(repositoryModule,
            provideStationDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStationDatastoreFactory.create(dataModule,
                provideContextProvider, providePreferencesDatastoreProvider, rxCruiserProvider))))));
    // Five nested assignments run from the innermost outward: CruiserLive, its live datastore, the
    // live-now datastore, the live-now repository, and finally the live metadata domain, which
    // also takes the station domain and Context assigned above.
    provideLiveMetadataDomainProvider = DoubleCheck.provider(DomainModule_ProvideLiveMetadataDomainFactory.create(domainModule,
        provideLiveNowRepositoryDatastoreProvider = DoubleCheck.provider(RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory.create(repositoryModule,
            provideLiveNowDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideLiveNowDatastoreFactory.create(datastoreModule,
                provideCruiserLiveDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserLiveDatastoreFactory.create(datastoreModule,
                    provideRxCruiserLiveProvider = DoubleCheck.provider(DataModule_ProvideRxCruiserLiveFactory.create(dataModule)))))))),
        provideStationDomainProvider, provideContextProvider));
    // The embed mapper is created and assigned inside this statement, which is why the diffusion
    // mapper on the next line can capture the field.
    provideCruiserArticleMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserArticleMapperFactory.create(dataMapperModule,
        provideCruiserEmbedMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserEmbedMapperFactory.create(dataMapperModule))));
    // Captures the embed mapper assigned one statement earlier. Placing this line above it would
    // capture null.
    provideCruiserDiffusionMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserDiffusionMapperFactory.create(dataMapperModule,
        provideCruiserEmbedMapperProvider));
    // Memoized with only the mapper module as input. It is needed before the actuality mapper
    // below, which combines four mappers.
    provideCruiserTaxonomyMapperProvider =
        DoubleCheck.provider(DataMapperModule_ProvideCruiserTaxonomyMapperFactory.create(dataMapperModule));
    // The local alias is passed to the actuality mapper, while the field keeps the same provider
    // for later readers.
    Provider cruiserStepMapperProvider = provideCruiserStepMapperProvider =
        DoubleCheck.provider(DataMapperModule_ProvideCruiserStepMapperFactory.create(dataMapperModule));
    // Combines the article, diffusion, taxonomy and step mappers wired above. The highlight
    // element mapper and the horoscope repository in initialize2 reuse this same instance.
    Provider cruiserActualityMapperProvider = provideCruiserActualityMapperProvider =
        DoubleCheck.provider(DataMapperModule_ProvideCruiserActualityMapperFactory.create(dataMapperModule,
            provideCruiserArticleMapperProvider, provideCruiserDiffusionMapperProvider,
            provideCruiserTaxonomyMapperProvider, cruiserStepMapperProvider));
    // Pairs the Cruiser service with the actuality mapper to turn network responses into
    // actualities.
    provideCruiserActualityDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserActualityDatastoreFactory.create(datastoreModule,
        provideRxCruiserProvider, cruiserActualityMapperProvider));
    // In-memory actuality cache with no inputs, shared through the repository below.
    provideRuntimeCacheActualityDatastoreProvider =
        DoubleCheck.provider(DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory.create(datastoreModule));
    // A single runtime embed cache is created here and captured twice, by the actuality repository
    // below and by the embed datastore in the embed chain, so both layers see the same cached
    // entries.
    Provider runtimeCacheEmbedDatastoreProvider = provideRuntimeCacheEmbedDatastoreProvider =
        DoubleCheck.provider(DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory.create(datastoreModule));
    // Combines the network actuality datastore with the actuality and embed runtime caches.
    Provider actualityDataRepositoryProvider = provideActualityDataRepositoryProvider =
        DoubleCheck.provider(RepositoryModule_ProvideActualityDataRepositoryFactory.create(repositoryModule,
            provideCruiserActualityDatastoreProvider, provideRuntimeCacheActualityDatastoreProvider,
            runtimeCacheEmbedDatastoreProvider));
    // Captures the station domain from the station statement and the actuality repository from the
    // previous statement, so it must follow both.
    provideActualityDomainProvider = DoubleCheck.provider(DomainModule_ProvideActualityDomainFactory.create(domainModule,
        provideStationDomainProvider, actualityDataRepositoryProvider));
    // Builds the embed datastore over the shared runtime embed cache, then the embed repository,
    // then the embed domain, assigning all three fields in one statement.
    provideEmbedDomainProvider = DoubleCheck.provider(DomainModule_ProvideEmbedDomainFactory.create(domainModule,
        provideEmbedDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEmbedDataRepositoryFactory.create(repositoryModule,
            provideEmbedDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideEmbedDatastoreFactory.create(datastoreModule,
                provideRuntimeCacheEmbedDatastoreProvider))))));
    // Memoized PlayerConnector from Context, wired just before the player domain that consumes it.
    providePlayerConnectorProvider = DoubleCheck.provider(BleuModule_ProvidePlayerConnectorFactory.create(bleuModule,
        provideContextProvider));
    // The assignment result is cast back to the concrete factory type because the player-domain
    // factory below receives this object directly. The binding is not wrapped in DoubleCheck, so
    // every get() calls the module again with the Application.
    BleuModule_ProvideBleuMediaProviderInterfaceFactory bleuMediaProviderInterfaceFactory =
        (BleuModule_ProvideBleuMediaProviderInterfaceFactory) (provideBleuMediaProviderInterfaceProvider =
            BleuModule_ProvideBleuMediaProviderInterfaceFactory.create(bleuModule, applicationProvider));
    // The player domain has seven inputs: Context, station, live metadata, actuality, embed, the
    // player connector and the media-provider-interface factory. It therefore has to come after
    // all of their statements above.
    providePlayerDomainProvider = DoubleCheck.provider(DomainModule_ProvidePlayerDomainFactory.create(domainModule,
        provideContextProvider, provideStationDomainProvider, provideLiveMetadataDomainProvider,
        provideActualityDomainProvider, provideEmbedDomainProvider, providePlayerConnectorProvider,
        bleuMediaProviderInterfaceFactory));
    // Memoized app-link domain from Context. The local alias feeds the analytic domain on the next
    // statement.
    Provider appLinkDomainProvider = provideAppLinkDomainProvider =
        DoubleCheck.provider(DomainModule_ProvideAppLinkDomainFactory.create(domainModule, provideContextProvider));
    // The analytic domain is created inside this statement from analytic config, player, station
    // and app-link domain, and the screen-view tracking provider wraps it. The tracking use case
    // itself stays unscoped.
    trackViewScreenUseCaseProvider = TrackViewScreenUseCase_Factory.create(
        provideAnalyticDomainProvider = DoubleCheck.provider(DomainModule_ProvideAnalyticDomainFactory.create(domainModule,
            provideAnalyticConfigProvider, providePlayerDomainProvider, provideStationDomainProvider, appLinkDomainProvider)));
    // Unscoped and dependent on the analytic domain assigned by the previous statement.
    trackClickUseCaseProvider = TrackClickUseCase_Factory.create(provideAnalyticDomainProvider);
    // Unscoped, with the same four inputs that the trackGeolocalizedViewScreenUseCase() helper
    // uses.
    trackGeolocalizedViewScreenUseCaseProvider = TrackGeolocalizedViewScreenUseCase_Factory.create(provideAnalyticDomainProvider,
        provideActualityDomainProvider, provideStationRepositoryProvider, provideStationDomainProvider);
    // The alias feeds the navigation trackers manager next. Every other reader uses the field.
    Provider coroutineDispatcherProvider = provideCoroutineDispatcherProvider =
        DoubleCheck.provider(BleuModule_ProvideCoroutineDispatcherProviderFactory.create(bleuModule));
    // Memoized. Its inputs are the display binding, three unscoped tracking providers and the
    // dispatcher provider, all assigned above.
    provideNavigationTrackersManagerProvider = DoubleCheck.provider(BleuModule_ProvideNavigationTrackersManagerFactory.create(bleuModule,
        provideScreenDisplayBindingProvider, trackViewScreenUseCaseProvider, trackClickUseCaseProvider,
        trackGeolocalizedViewScreenUseCaseProvider, coroutineDispatcherProvider));
    // Memoized FirebaseCrashlytics with no inputs. The crashlytics datastore at the end of this
    // method captures it.
    provideCrashlyticsProvider = DoubleCheck.provider(BleuModule_ProvideCrashlyticsFactory.create(bleuModule));
    // Department datastore from Context and Gson, needed by the department repository three
    // statements below.
    provideDepartmentDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideDepartmentDatastoreFactory.create(datastoreModule,
        provideContextProvider, provideGsonProvider));
    // Tv station datastore from Context and Gson. The department repository here and the tv
    // station repository in initialize2 both capture it.
    provideTvStationDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideTvStationDatastoreFactory.create(datastoreModule,
        provideContextProvider, provideGsonProvider));
    // The regions datastore gets a local alias for the department repository below. initialize2
    // later passes the field to the regions repository, so the same instance serves both.
    Provider regionsDatastoreProvider = provideRegionsDatastoreProvider =
        DoubleCheck.provider(DatastoreModule_ProvideRegionsDatastoreFactory.create(datastoreModule,
            provideContextProvider, provideGsonProvider));
    // Combines five datastores, all assigned above: department, station, tv station, regions and
    // preferences.
    provideDepartmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDepartmentRepositoryFactory.create(repositoryModule,
        provideDepartmentDatastoreProvider, provideStationDatastoreProvider, provideTvStationDatastoreProvider,
        regionsDatastoreProvider, providePreferencesDatastoreProvider));
    // The deep-link domain is created from Context inside this statement, and the observable use
    // case over it stays unscoped.
    getDeepLinkObservableUseCaseProvider = GetDeepLinkObservableUseCase_Factory.create(
        provideDeepLinkDomainProvider = DoubleCheck.provider(DomainModule_ProvideDeepLinkDomainFactory.create(domainModule,
            provideContextProvider)));
    // Cast back to the concrete factory so the main navigator below can receive it directly.
    // Unscoped like the deep-link variant.
    GetAppLinkObservableUseCase_Factory getAppLinkObservableUseCaseFactory =
        (GetAppLinkObservableUseCase_Factory) (getAppLinkObservableUseCaseProvider =
            GetAppLinkObservableUseCase_Factory.create(provideAppLinkDomainProvider));
    // Memoized navigator built from the deep-link and app-link observable providers and the
    // display binding. It is handed to almost every screen.
    provideMainNavigatorProvider = DoubleCheck.provider(BleuModule_ProvideMainNavigatorFactory.create(bleuModule,
        getDeepLinkObservableUseCaseProvider, getAppLinkObservableUseCaseFactory, provideScreenDisplayBindingProvider));
    // Memoized Didomi with no inputs, needed by the RGPD manager a few statements below.
    provideDidomiProvider = DoubleCheck.provider(BleuModule_ProvideDidomiFactory.create(bleuModule));
    // KirbyDomain over Context and the player domain. The RGPD manager captures it below.
    provideKirbyDomainProvider = DoubleCheck.provider(DomainModule_ProvideKirbyDomainFactory.create(domainModule,
        provideContextProvider, providePlayerDomainProvider));
    // The ad config is aliased for the RGPD manager on the next statement. The ad domain in
    // initialize2 reads the field.
    Provider adConfigProvider = provideAdConfigProvider =
        DoubleCheck.provider(BleuModule_ProvideAdConfigFactory.create(bleuModule, provideContextProvider));
    // Builds the RgpdManager from the Application, Didomi, KirbyDomain and ad config, which are
    // the four statements before it.
    provideRgpdRepositoryProvider = DoubleCheck.provider(BleuModule_ProvideRgpdRepositoryFactory.create(bleuModule,
        applicationProvider, provideDidomiProvider, provideKirbyDomainProvider, adConfigProvider));
    // The app-launch datastore over preferences is created and assigned inside this statement,
    // then wrapped by the app-launch repository.
    provideAppLaunchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAppLaunchRepositoryFactory.create(repositoryModule,
        provideAppLaunchDatastoreProvider = DoubleCheck.provider(DataModule_ProvideAppLaunchDatastoreFactory.create(dataModule,
            providePreferencesDatastoreProvider))));
    // The crashlytics datastore, built from Context, FirebaseCrashlytics and preferences, is
    // assigned inside this statement and wrapped by the crashlytics repository.
    provideCrashlyticsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCrashlyticsRepositoryFactory.create(repositoryModule,
        provideCrashlyticsDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCrashlyticsDatastoreFactory.create(datastoreModule,
            provideContextProvider, provideCrashlyticsProvider, providePreferencesDatastoreProvider))));
    // Assigned as the last statement of initialize. The first statement of initialize2 wraps it,
    // which is the link that ties the order of the two methods together.
    provideFirebaseRemoteConfigProvider =
        DoubleCheck.provider(BleuModule_ProvideFirebaseRemoteConfigFactory.create(bleuModule));
  }

  // Second step of the provider graph wiring; order matters since later providers depend on earlier ones.
  private void initialize2(BleuModule bleuModuleParam, DomainModule domainModuleParam,
      DataModule dataModuleParam, DatastoreModule datastoreModuleParam,
      RepositoryModule repositoryModuleParam, DataMapperModule dataMapperModuleParam,
      Application applicationParam) {

    // Needs FirebaseRemoteConfig and Gson from initialize. Besides the repository on the next
    // line, the weather repository near the end of this method reads it directly.
    this.provideRemoteConfigDatastoreProvider = DoubleCheck.provider(DataModule_ProvideRemoteConfigDatastoreFactory.create(dataModuleParam, provideFirebaseRemoteConfigProvider, provideGsonProvider));
    // Single remote config repository. Every RemoteConfigUseCase built anywhere wraps this
    // instance.
    this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteConfigRepositoryFactory.create(repositoryModuleParam, provideRemoteConfigDatastoreProvider));
    // Unscoped provider. The ad domain, show use case, folder use case and folder view-pager
    // factory below capture it.
    this.remoteConfigUseCaseProvider = RemoteConfigUseCase_Factory.create(provideRemoteConfigRepositoryProvider);
    // Memoized device repository from Context. It is the input to every device-domain build.
    this.provideDeviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModuleParam, provideContextProvider));
    // Deliberately left unwrapped: each get() runs the module method again over the memoized
    // repository. The next three consumers are the ad domain, share domain and alarms use case.
    this.provideDeviceDomainProvider = DomainModule_ProvideDeviceDomainFactory.create(domainModuleParam, provideDeviceRepositoryProvider);
    // Unscoped use case over the crashlytics repository assigned at the end of initialize.
    this.crashlyticsAdsDisplayedUseCaseProvider = CrashlyticsAdsDisplayedUseCase_Factory.create(provideCrashlyticsRepositoryProvider);
    // Memoized ad domain built from five inputs: ad config, app-launch repository, remote config
    // use case, device domain and the ads-displayed use case. All of them must already be
    // assigned.
    this.providAdDomainProvider = DoubleCheck.provider(DomainModule_ProvidAdDomainFactory.create(domainModuleParam, provideAdConfigProvider, provideAppLaunchRepositoryProvider, remoteConfigUseCaseProvider, provideDeviceDomainProvider, crashlyticsAdsDisplayedUseCaseProvider));
    // Selected-regions datastore from Context and Gson. It pairs with the regions datastore in the
    // repository below.
    this.provideSelectedRegionsDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideSelectedRegionsDatastoreFactory.create(datastoreModuleParam, provideContextProvider, provideGsonProvider));
    // Combines the regions datastore from initialize with the selected-regions datastore just
    // above.
    this.provideRegionsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegionsRepositoryFactory.create(repositoryModuleParam, provideRegionsDatastoreProvider, provideSelectedRegionsDatastoreProvider));
    this.provideShareDomainProvider = DoubleCheck.provider(DomainModule_ProvideShareDomainFactory.create(domainModuleParam, provideActualityDomainProvider, provideAnalyticDomainProvider, provideDeviceDomainProvider));
    // Memoized connectivity domain from Context. It is used only through field injection of
    // GetConnectivityUseCase.
    this.provideConnectivityDomainProvider = DoubleCheck.provider(DomainModule_ProvideConnectivityDomainFactory.create(domainModuleParam, provideContextProvider));
    // Favorites datastore from Context. Its repository is on the next line.
    this.provideFavoritesDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideFavoritesDatastoreFactory.create(datastoreModuleParam, provideContextProvider));
    // Single favorite repository behind every toggle, check and listing use case.
    this.provideFavoriteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFavoriteRepositoryFactory.create(repositoryModuleParam, provideFavoritesDatastoreProvider));
    // Unscoped alarms use case over the device domain.
    this.alarmsUseCaseProvider = AlarmsUseCase_Factory.create(provideDeviceDomainProvider);
    // Memoized alarms view-model factory built from the unscoped alarms use case and the display
    // binding.
    this.provideAlarmsViewViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideAlarmsViewViewModelFactoryFactory.create(bleuModuleParam, alarmsUseCaseProvider, provideScreenDisplayBindingProvider));
    // Standby datastore backed by preferences.
    this.provideStandbyDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStandbyDatastoreFactory.create(dataModuleParam, providePreferencesDatastoreProvider));
    // Standby repository over the datastore just above.
    this.provideStandbyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStandbyRepositoryFactory.create(repositoryModuleParam, provideStandbyDatastoreProvider));
    // Standby domain from Context, the standby repository and the player domain.
    this.provideStandbyDomainProvider = DoubleCheck.provider(DomainModule_ProvideStandbyDomainFactory.create(domainModuleParam, provideContextProvider, provideStandbyRepositoryProvider, providePlayerDomainProvider));
    // Sudoku maker datastore from Context.
    this.provideSudokuMakerDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideSudokuMakerDatastoreFactory.create(datastoreModuleParam, provideContextProvider));
    // Sudoku store datastore from Context and Gson.
    this.provideSudokuStoreDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideSudokuStoreDatastoreFactory.create(datastoreModuleParam, provideContextProvider, provideGsonProvider));
    // Combines the maker and store datastores.
    this.provideSudokuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSudokuRepositoryFactory.create(repositoryModuleParam, provideSudokuMakerDatastoreProvider, provideSudokuStoreDatastoreProvider));
    // Single sudoku domain shared by every game and lobby use case.
    this.provideSudokuDomainProvider = DoubleCheck.provider(DomainModule_ProvideSudokuDomainFactory.create(domainModuleParam, provideSudokuRepositoryProvider));
    // Resolver domain with no inputs, read by the grid resolution use case.
    this.provideResolverDomainProvider = DoubleCheck.provider(DomainModule_ProvideResolverDomainFactory.create(domainModuleParam));
    // Reads the tv station datastore assigned in initialize and the preferences datastore.
    this.provideTvStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTvStationRepositoryFactory.create(repositoryModuleParam, provideTvStationDatastoreProvider, providePreferencesDatastoreProvider));
    // Memoized mapper with no inputs, used by the path finder factory.
    this.pathDetailMapperProvider = DoubleCheck.provider(PathDetailMapper_Factory.create());
    // Path datastore over the shared Cruiser.
    this.provideCruiserPathDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserPathDatastoreFactory.create(datastoreModuleParam, provideRxCruiserProvider));
    // Path repository over the datastore just above.
    this.providePathDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePathDataRepositoryFactory.create(repositoryModuleParam, provideCruiserPathDatastoreProvider));
    // Date domain with no inputs.
    this.provideDateDomainProvider = DoubleCheck.provider(DomainModule_ProvideDateDomainFactory.create(domainModuleParam));
    // Ephemeris datastore from Context and Gson.
    this.provideEphemerisDatastoreProvider = DoubleCheck.provider(DataModule_ProvideEphemerisDatastoreFactory.create(dataModuleParam, provideContextProvider, provideGsonProvider));
    // Ephemeris repository over the datastore above.
    this.provideEphemerisRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEphemerisRepositoryFactory.create(repositoryModuleParam, provideEphemerisDatastoreProvider));
    // Time repository with no inputs. The time use cases and the event-by-region use case read it.
    this.provideTimeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTimeRepositoryFactory.create(repositoryModuleParam));
    // Reuses the actuality mapper from initialize, so highlight elements are mapped with the same
    // rules as actualities.
    this.provideCruiserHighlightElementMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserHighlightElementMapperFactory.create(dataMapperModuleParam, provideCruiserActualityMapperProvider));
    // Highlight mapper over the element mapper on the previous line.
    this.provideCruiserHighlightMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserHighlightMapperFactory.create(dataMapperModuleParam, provideCruiserHighlightElementMapperProvider));
    // Highlight datastore combining Cruiser with the highlight mapper.
    this.provideCruiserHighlightDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserHighlightDatastoreFactory.create(datastoreModuleParam, provideRxCruiserProvider, provideCruiserHighlightMapperProvider));
    // In-memory highlight cache with no inputs.
    this.provideRuntimeCacheHighlightDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory.create(datastoreModuleParam));
    // Highlight repository pairing the network datastore with the runtime cache.
    this.provideHighlightDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHighlightDataRepositoryFactory.create(repositoryModuleParam, provideCruiserHighlightDatastoreProvider, provideRuntimeCacheHighlightDatastoreProvider));
    // Memoized Engage from the Application. It is shared by LiveFragment and its view-model
    // factory.
    this.provideEngageProvider = DoubleCheck.provider(BleuModule_ProvideEngageFactory.create(bleuModuleParam, applicationProvider));
    // User datastore from Context.
    this.provideUserDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideUserDatastoreFactory.create(datastoreModuleParam, provideContextProvider));
    // User repository over the datastore above.
    this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam, provideUserDatastoreProvider));
    // Weather web service with only the data module as input.
    this.provideWeatherWebServiceProvider = DoubleCheck.provider(DataModule_ProvideWeatherWebServiceFactory.create(dataModuleParam));
    // API data source over the web service above.
    this.provideWeatherApiDataSourceProvider = DoubleCheck.provider(DataModule_ProvideWeatherApiDataSourceFactory.create(dataModuleParam, provideWeatherWebServiceProvider));
    // Weather datastore over the API data source.
    this.provideWeatherDatastoreProvider = DoubleCheck.provider(DataModule_ProvideWeatherDatastoreFactory.create(dataModuleParam, provideWeatherApiDataSourceProvider));
    // Reads both the weather datastore and the remote config datastore from the top of this
    // method.
    this.provideWeatherRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWeatherRepositoryFactory.create(repositoryModuleParam, provideWeatherDatastoreProvider, provideRemoteConfigDatastoreProvider));
    // Each of these three string bindings is derived from Context and must be assigned before the
    // proximity API service.
    this.provideHttpUserAgentProvider = DoubleCheck.provider(BleuModule_ProvideHttpUserAgentFactory.create(bleuModuleParam, provideContextProvider));
    // Second of the three string bindings, passed second to the proximity API service.
    this.provideDeviceLocaleProvider = DoubleCheck.provider(BleuModule_ProvideDeviceLocaleFactory.create(bleuModuleParam, provideContextProvider));
    // Third string binding, passed last to the proximity API service.
    this.provideDeviceScaleProvider = DoubleCheck.provider(BleuModule_ProvideDeviceScaleFactory.create(bleuModuleParam, provideContextProvider));
    // Positional String arguments: user agent, locale, scale.
    this.provideProximityApiServiceProvider = DoubleCheck.provider(DataModule_ProvideProximityApiServiceFactory.create(dataModuleParam, provideHttpUserAgentProvider, provideDeviceLocaleProvider, provideDeviceScaleProvider));
    // Proximity datastore over the API service.
    this.provideProximityDatastoreProvider = DoubleCheck.provider(DataModule_ProvideProximityDatastoreFactory.create(dataModuleParam, provideProximityApiServiceProvider));
    // Proximity repository, field-injected into ArticleDetailsUseCase and ArticlesUseCase.
    this.provideProximityRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProximityRepositoryFactory.create(repositoryModuleParam, provideProximityDatastoreProvider));
    // Highlight domain over the repository wired above.
    this.provideHighlightDomainProvider = DoubleCheck.provider(DomainModule_ProvideHighlightDomainFactory.create(domainModuleParam, provideHighlightDataRepositoryProvider));
    // Replay mapper from Context, shared by the replay and new-episodes factories.
    this.replayActualityMapperProvider = DoubleCheck.provider(ReplayActualityMapper_Factory.create(provideContextProvider));
    // Renderer with no inputs, shared by article, article details and diffusion screens.
    this.provideMarkdownRendererProvider = DoubleCheck.provider(BleuModule_ProvideMarkdownRendererFactory.create(bleuModuleParam));
    // Article detail mapper from Context, used by the article view-model factory.
    this.articleDetailMapperProvider = DoubleCheck.provider(ArticleDetailMapper_Factory.create(provideContextProvider));
    // Program grid mapper from Context, used by the program grid factory.
    this.programGridMapperProvider = DoubleCheck.provider(ProgramGridMapper_Factory.create(provideContextProvider));
    // Memoized show use case over five inputs. It must follow the share domain and remote config
    // use case wired above.
    this.provideShowUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideShowUseCaseFactory.create(domainModuleParam, provideActualityDomainProvider, provideStationDomainProvider, providePlayerDomainProvider, provideShareDomainProvider, remoteConfigUseCaseProvider));
    // Unscoped, read only by the shows factory below.
    this.getAllShowsUseCaseProvider = GetAllShowsUseCase_Factory.create(provideActualityDomainProvider);
    // Unscoped toggle, read by the shows factory.
    this.toggleFavoritesUseCaseProvider = ToggleFavoritesUseCase_Factory.create(provideFavoriteRepositoryProvider);
    // Unscoped check, read by the shows factory.
    this.checkIsFavoriteUseCaseProvider = CheckIsFavoriteUseCase_Factory.create(provideFavoriteRepositoryProvider);
    // Unscoped listing, which the favorite-shows tracking provider on the next line wraps.
    this.getAllFavoritesUseCaseProvider = GetAllFavoritesUseCase_Factory.create(provideFavoriteRepositoryProvider);
    // Unscoped tracking over analytic, actuality and the favorites listing provider.
    this.trackFavoriteShowsUseCaseProvider = TrackFavoriteShowsUseCase_Factory.create(provideAnalyticDomainProvider, provideActualityDomainProvider, getAllFavoritesUseCaseProvider);
    // Memoized factory over Context, five unscoped use-case providers and the dispatcher provider.
    // It is built at most once and shared by all ShowsSearchFragment instances.
    this.provideShowsViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideShowsViewModelFactoryFactory.create(bleuModuleParam, provideContextProvider, getAllShowsUseCaseProvider, toggleFavoritesUseCaseProvider, checkIsFavoriteUseCaseProvider, trackClickUseCaseProvider, trackFavoriteShowsUseCaseProvider, provideCoroutineDispatcherProvider));
    // Unscoped time use case, captured by the folder use case and the weather use case.
    this.getTimeUseCaseProvider = GetTimeUseCase_Factory.create(provideTimeRepositoryProvider);
    // GetSpecialTagsUseCase_Factory.create() is called inline, so this folder use case gets its
    // own special-tags provider that no field holds.
    this.provideFolderUseCaseProvider = DoubleCheck.provider(DomainModule_ProvideFolderUseCaseFactory.create(domainModuleParam, provideActualityDomainProvider, provideStationDomainProvider, getTimeUseCaseProvider, remoteConfigUseCaseProvider, GetSpecialTagsUseCase_Factory.create(), provideHighlightDataRepositoryProvider));
    // Creates a second, separate special-tags provider inline. It also needs the folder use case
    // from the previous statement.
    this.provideFolderViewPagerViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderViewPagerViewModelFactoryFactory.create(bleuModuleParam, provideFolderUseCaseProvider, GetSpecialTagsUseCase_Factory.create(), remoteConfigUseCaseProvider, provideContextProvider, provideCoroutineDispatcherProvider));
    // Folder data source factory over the folder use case and dispatcher provider.
    this.provideFolderDataSourceFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderDataSourceFactoryFactory.create(bleuModuleParam, provideFolderUseCaseProvider, provideCoroutineDispatcherProvider));
    // Unscoped, captured by the folder view-model factory two statements below.
    this.getPlayerPlaybackStateUseCaseProvider = GetPlayerPlaybackStateUseCase_Factory.create(providePlayerDomainProvider);
    // Unscoped, also captured by the folder view-model factory.
    this.playerTogglePlaylistUseCaseProvider = PlayerTogglePlaylistUseCase_Factory.create(providePlayerDomainProvider);
    // Memoized folder view-model factory. It needs the data source factory, navigator, display
    // binding and the two player providers just above.
    this.provideFolderViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderViewModelFactoryFactory.create(bleuModuleParam, provideFolderDataSourceFactoryProvider, provideMainNavigatorProvider, provideScreenDisplayBindingProvider, getPlayerPlaybackStateUseCaseProvider, playerTogglePlaylistUseCaseProvider));
    // Markwon from Context, shared by folder and horoscope list fragments.
    this.provideMarkwonProvider = DoubleCheck.provider(BleuModule_ProvideMarkwonFactory.create(bleuModuleParam, provideContextProvider));
    // Folder web view factory from Context alone.
    this.provideFolderWebViewViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideFolderWebViewViewModelFactoryFactory.create(bleuModuleParam, provideContextProvider));
    // Unscoped weather use case over actuality, station and the time use case provider.
    this.weatherUseCaseProvider = WeatherUseCase_Factory.create(provideActualityDomainProvider, provideStationDomainProvider, getTimeUseCaseProvider);
    // Unscoped station use case, consumed only by the weather detail factory.
    this.getStationUseCaseProvider = GetStationUseCase_Factory.create(provideStationDomainProvider);
    // Unscoped current-weather use case over the weather and department repositories.
    this.getCurrentWeatherUseCaseProvider = GetCurrentWeatherUseCase_Factory.create(provideWeatherRepositoryProvider, provideDepartmentRepositoryProvider);
    // Memoized weather detail factory over seven inputs wired above.
    this.provideWeatherDetailViewModelFactoryProvider = DoubleCheck.provider(BleuModule_ProvideWeatherDetailViewModelFactoryFactory.create(bleuModuleParam, provideContextProvider, weatherUseCaseProvider, getStationUseCaseProvider, getCurrentWeatherUseCaseProvider, provideScreenDisplayBindingProvider, provideCoroutineDispatcherProvider));
    // Unscoped network datastore. The memoized repository on the next line is its only consumer.
    this.networkHoroscopeDatastoreProvider = NetworkHoroscopeDatastore_Factory.create(provideRxCruiserProvider);
    // Combines the network horoscope datastore with the actuality and taxonomy mappers from
    // initialize.
    this.provideHoroscopeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHoroscopeRepositoryFactory.create(repositoryModuleParam, networkHoroscopeDatastoreProvider, provideCruiserActualityMapperProvider, provideCruiserTaxonomyMapperProvider));
    // Web service with only the data module as input. The event datastore is its only consumer.
    this.provideBleuWebServiceProvider = DoubleCheck.provider(DataModule_ProvideBleuWebServiceFactory.create(dataModuleParam));
    // Event datastore over the web service.
    this.provideEventDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideEventDatastoreFactory.create(datastoreModuleParam, provideBleuWebServiceProvider));
    // Unscoped event mapper over the shared embed mapper.
    this.provideEventMapperProvider = DataMapperModule_ProvideEventMapperFactory.create(dataMapperModuleParam, provideCruiserEmbedMapperProvider);
    // Event repository combining the event datastore and mapper.
    this.provideEventRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEventRepositoryFactory.create(repositoryModuleParam, provideEventDatastoreProvider, provideEventMapperProvider));
    // Memoized BleuMediaProvider from the Application, separate from the unscoped
    // BleuMediaProviderInterface binding. BleuPlayerService receives this one.
    this.provideBleuMediaProvider = DoubleCheck.provider(BleuModule_ProvideBleuMediaProviderFactory.create(bleuModuleParam, applicationProvider));
  }

  // Builds a new DispatchingAndroidInjector on each call from a freshly built class-keyed map and
  // an empty string-keyed map, so every injectable type must be registered by class. In
  // dagger.android, asking it to inject an object whose class has no entry throws
  // IllegalArgumentException.
  @Override
  public DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Returns the memoized manager, the same instance on every call.
  @Override
  public NavigationTrackersManager getNavigationTrackersManager() {
    return provideNavigationTrackersManagerProvider.get();
  }

  // Returns the memoized live metadata domain, also shared with the live subcomponent's metadata
  // use cases.
  @Override
  public LiveMetadataDomain getLiveMetadataDomain() {
    return provideLiveMetadataDomainProvider.get();
  }

  // Returns the same FirebaseCrashlytics instance that backs the crashlytics datastore.
  @Override
  public FirebaseCrashlytics getCrashlytics() {
    return provideCrashlyticsProvider.get();
  }

  // Subcomponent created per BleuPlayerService injection. It holds only the parent reference; the
  // service instance passed in is checked by the factory but not stored.
  private static final class BleuPlayerServiceSubcomponentImpl implements ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final BleuPlayerServiceSubcomponentImpl bleuPlayerServiceSubcomponentImpl = this;

    private BleuPlayerServiceSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BleuPlayerService service) {
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(BleuPlayerService service) {
      injectBleuPlayerService(service);
    }

    /**
     * Sets the service's single member. The cast narrows the raw provider result, and because that
     * provider is memoized, every service instance gets the same media provider.
     */
    private BleuPlayerService injectBleuPlayerService(BleuPlayerService instance) {
      BleuPlayerService_MembersInjector.injectBleuMediaProvider(instance, (BleuMediaProvider) applicationComponent.provideBleuMediaProvider.get());
      return instance;
    }
  }

  // Per-receiver subcomponent. Each injection builds five player use cases locally and one through
  // the parent's helper, all wrapping the single PlayerDomain, so any player state lives in the
  // domain rather than in these objects.
  private static final class AppAlarmCallbackReceiverSubcomponentImpl implements ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final AppAlarmCallbackReceiverSubcomponentImpl appAlarmCallbackReceiverSubcomponentImpl = this;

    private AppAlarmCallbackReceiverSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AppAlarmCallbackReceiver receiver) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * New on each call, over the memoized player domain.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerStartLiveUseCase playerStartLiveUseCase() {
      return new PlayerStartLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private GetPlayerStateUseCase getPlayerStateUseCase() {
      return new GetPlayerStateUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    @Override
    public void inject(AppAlarmCallbackReceiver receiver) {
      injectAppAlarmCallbackReceiver(receiver);
    }

    /**
     * The six setters are independent of each other. The last value comes from the parent's helper
     * rather than a local method, but it is built the same way.
     */
    private AppAlarmCallbackReceiver injectAppAlarmCallbackReceiver(
        AppAlarmCallbackReceiver instance) {
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerStartLiveUseCase(instance, playerStartLiveUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectPlayerIsPlayingUseCase(instance, playerIsPlayingUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectGetPlayerStateUseCase(instance, getPlayerStateUseCase());
      AppAlarmCallbackReceiver_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, applicationComponent.getPlayerPlaybackStateUseCase());
      return instance;
    }
  }

  // Per-fragment subcomponent for article details. It builds a fresh view-model factory on each
  // injection while sharing the renderer and navigator singletons.
  private static final class ArticleDetailsFragmentSubcomponentImpl implements FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ArticleDetailsFragmentSubcomponentImpl articleDetailsFragmentSubcomponentImpl = this;

    private ArticleDetailsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ArticleDetailsFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * ArticleDetailsUseCase is created with no constructor arguments and then receives its
     * ProximityRepository by field injection. The object is complete only once
     * injectArticleDetailsUseCase returns.
     */
    private ArticleDetailsUseCase articleDetailsUseCase() {
      return injectArticleDetailsUseCase(ArticleDetailsUseCase_Factory.newInstance());
    }

    /**
     * New on each call over the memoized crashlytics repository.
     */
    private UpdateLastArticleReadUseCase updateLastArticleReadUseCase() {
      return new UpdateLastArticleReadUseCase((CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Passes the raw Application rather than the Context binding, together with the shared
     * dispatcher provider and markdown renderer and two newly built use cases.
     */
    private ArticleDetailsViewModel.ArticleDetailsViewModelFactory articleDetailsViewModelFactory() {
      return new ArticleDetailsViewModel.ArticleDetailsViewModelFactory(applicationComponent.application, (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get(), articleDetailsUseCase(), (ObservableMarkdownRenderer) applicationComponent.provideMarkdownRendererProvider.get(), updateLastArticleReadUseCase());
    }

    @Override
    public void inject(ArticleDetailsFragment fragment) {
      injectArticleDetailsFragment(fragment);
    }

    private ArticleDetailsUseCase injectArticleDetailsUseCase(
        ArticleDetailsUseCase instance) {
      ArticleDetailsUseCase_MembersInjector.injectProximityRepository(instance, (ProximityRepository) applicationComponent.provideProximityRepositoryProvider.get());
      return instance;
    }

    /**
     * The renderer inside the view-model factory and the one set on the fragment are the same
     * memoized ObservableMarkdownRenderer.
     */
    private ArticleDetailsFragment injectArticleDetailsFragment(
        ArticleDetailsFragment instance) {
      ArticleDetailsFragment_MembersInjector.injectViewmodelFactory(instance, articleDetailsViewModelFactory());
      ArticleDetailsFragment_MembersInjector.injectMarkdownRenderer(instance, (ObservableMarkdownRenderer) applicationComponent.provideMarkdownRendererProvider.get());
      ArticleDetailsFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the event list. Each injection builds three new use cases for
  // the view-model factory.
  private static final class EventListFragmentSubcomponentImpl implements FragmentModule_BindEventListFragment.EventListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;

    private EventListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        EventListFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Department-region lookup over the memoized department repository.
     */
    private GetDepartmentRegionUseCase getDepartmentRegionUseCase() {
      return new GetDepartmentRegionUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Combines the memoized time and event repositories.
     */
    private GetEventByRegionUseCase getEventByRegionUseCase() {
      return new GetEventByRegionUseCase((TimeRepository) applicationComponent.provideTimeRepositoryProvider.get(), (EventRepository) applicationComponent.provideEventRepositoryProvider.get());
    }

    /**
     * Mixes local helpers with the parent's getTimeUseCase(), which yields a new GetTimeUseCase
     * over the same time repository.
     */
    private EventListViewModel.EventListViewModelFactory eventListViewModelFactory() {
      return new EventListViewModel.EventListViewModelFactory((Context) applicationComponent.provideContextProvider.get(), getDepartmentRegionUseCase(), getEventByRegionUseCase(), applicationComponent.getTimeUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * The navigator is set before the factory; each setter receives an independent value.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      EventListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      EventListFragment_MembersInjector.injectViewModelFactory(instance, eventListViewModelFactory());
      return instance;
    }
  }

  // Per-fragment subcomponent for the sudoku lobby. Its factory wraps a resume use case over the
  // shared sudoku domain.
  private static final class SudokuLobbyFragmentSubcomponentImpl implements FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SudokuLobbyFragmentSubcomponentImpl sudokuLobbyFragmentSubcomponentImpl = this;

    private SudokuLobbyFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuLobbyFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * New on each call, over the single sudoku domain shared with the game activity.
     */
    private ResumeSudokuGameUseCase resumeSudokuGameUseCase() {
      return new ResumeSudokuGameUseCase((SudokuDomain) applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * Three inputs: the display binding, the resume use case and the dispatcher provider.
     */
    private SudokuLobbyViewModel.SudokuLobbyViewModelFactory sudokuLobbyViewModelFactory() {
      return new SudokuLobbyViewModel.SudokuLobbyViewModelFactory((ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), resumeSudokuGameUseCase(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(SudokuLobbyFragment fragment) {
      injectSudokuLobbyFragment(fragment);
    }

    /**
     * Sets the navigator and a newly built view-model factory.
     */
    private SudokuLobbyFragment injectSudokuLobbyFragment(SudokuLobbyFragment instance) {
      SudokuLobbyFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      SudokuLobbyFragment_MembersInjector.injectViewModelFactory(instance, sudokuLobbyViewModelFactory());
      return instance;
    }
  }

  // Per-fragment subcomponent for the horoscope list. The fetch side chains station, folder and
  // folder-article use cases, the observe side chains two, and all of them read the same memoized
  // HoroscopeRepository.
  private static final class HoroscopeListFragmentSubcomponentImpl implements FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final HoroscopeListFragmentSubcomponentImpl horoscopeListFragmentSubcomponentImpl = this;

    private HoroscopeListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        HoroscopeListFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Station fetch over the memoized station repository.
     */
    private FetchStationUseCase fetchStationUseCase() {
      return new FetchStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get());
    }

    /**
     * Calls the parent's remoteConfigUseCase(), so each folder use case gets its own
     * RemoteConfigUseCase over the shared repository.
     */
    private FetchHoroscopeFolderUseCase fetchHoroscopeFolderUseCase() {
      return new FetchHoroscopeFolderUseCase(applicationComponent.remoteConfigUseCase(), (HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Folder articles fetch over the horoscope repository.
     */
    private FetchHoroscopeFolderArticlesUseCase fetchHoroscopeFolderArticlesUseCase() {
      return new FetchHoroscopeFolderArticlesUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Composite fetch that builds three new use cases, one per argument.
     */
    private FetchHoroscopeListPageUseCase fetchHoroscopeListPageUseCase() {
      return new FetchHoroscopeListPageUseCase(fetchStationUseCase(), fetchHoroscopeFolderUseCase(), fetchHoroscopeFolderArticlesUseCase());
    }

    /**
     * Observes the article list from the horoscope repository.
     */
    private ObserveHoroscopeArticlesListUseCase observeHoroscopeArticlesListUseCase() {
      return new ObserveHoroscopeArticlesListUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Observes the folder from the same repository.
     */
    private ObserveHoroscopeFolderUseCase observeHoroscopeFolderUseCase() {
      return new ObserveHoroscopeFolderUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Composite observe built from the two use cases above.
     */
    private ObserveHoroscopeListPageUseCase observeHoroscopeListPageUseCase() {
      return new ObserveHoroscopeListPageUseCase(observeHoroscopeArticlesListUseCase(), observeHoroscopeFolderUseCase());
    }

    /**
     * Item mapper built from the memoized Context.
     */
    private ItemUiMapper itemUiMapper() {
      return new ItemUiMapper((Context) applicationComponent.provideContextProvider.get());
    }

    /**
     * Five inputs: composite fetch, composite observe, item mapper, display binding and dispatcher
     * provider.
     */
    private HoroscopeListViewModel.HoroscopeListViewModelFactory horoscopeListViewModelFactory() {
      return new HoroscopeListViewModel.HoroscopeListViewModelFactory(fetchHoroscopeListPageUseCase(), observeHoroscopeListPageUseCase(), itemUiMapper(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Goes through the parent's deviceDomain(), which calls the domain module method on each call.
     */
    private ScreenReaderEnabledUseCase screenReaderEnabledUseCase() {
      return new ScreenReaderEnabledUseCase(applicationComponent.deviceDomain());
    }

    @Override
    public void inject(HoroscopeListFragment fragment) {
      injectHoroscopeListFragment(fragment);
    }

    /**
     * Sets four members: view-model factory, navigator, screen-reader use case and the shared
     * Markwon.
     */
    private HoroscopeListFragment injectHoroscopeListFragment(HoroscopeListFragment instance) {
      HoroscopeListFragment_MembersInjector.injectViewmodelFactory(instance, horoscopeListViewModelFactory());
      HoroscopeListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      HoroscopeListFragment_MembersInjector.injectScreenReaderUseCase(instance, screenReaderEnabledUseCase());
      HoroscopeListFragment_MembersInjector.injectMarkwon(instance, (Markwon) applicationComponent.provideMarkwonProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for a horoscope page. It mirrors the list subcomponent with
  // diffusion, article and folder use cases on both the fetch and observe sides.
  private static final class HoroscopeFragmentSubcomponentImpl implements FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final HoroscopeFragmentSubcomponentImpl horoscopeFragmentSubcomponentImpl = this;

    private HoroscopeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        HoroscopeFragment fragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Station fetch over the memoized station repository.
     */
    private FetchStationUseCase fetchStationUseCase() {
      return new FetchStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get());
    }

    /**
     * Diffusion fetch over the horoscope repository.
     */
    private FetchHoroscopeDiffusionsUseCase fetchHoroscopeDiffusionsUseCase() {
      return new FetchHoroscopeDiffusionsUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Article fetch over the horoscope repository.
     */
    private FetchHoroscopeArticlesUseCase fetchHoroscopeArticlesUseCase() {
      return new FetchHoroscopeArticlesUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Builds a new RemoteConfigUseCase through the parent helper.
     */
    private FetchHoroscopeFolderUseCase fetchHoroscopeFolderUseCase() {
      return new FetchHoroscopeFolderUseCase(applicationComponent.remoteConfigUseCase(), (HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Calls remoteConfigUseCase() once directly and again inside fetchHoroscopeFolderUseCase().
     * The page use case and its folder use case therefore hold two separate RemoteConfigUseCase
     * objects over one repository.
     */
    private FetchHoroscopePageUseCase fetchHoroscopePageUseCase() {
      return new FetchHoroscopePageUseCase(fetchStationUseCase(), applicationComponent.remoteConfigUseCase(), fetchHoroscopeDiffusionsUseCase(), fetchHoroscopeArticlesUseCase(), fetchHoroscopeFolderUseCase());
    }

    /**
     * Observes diffusions from the horoscope repository.
     */
    private ObserveHoroscopeDiffusionsUseCase observeHoroscopeDiffusionsUseCase() {
      return new ObserveHoroscopeDiffusionsUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Observes articles from the horoscope repository.
     */
    private ObserveHoroscopeArticlesUseCase observeHoroscopeArticlesUseCase() {
      return new ObserveHoroscopeArticlesUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Observes the folder from the horoscope repository.
     */
    private ObserveHoroscopeFolderUseCase observeHoroscopeFolderUseCase() {
      return new ObserveHoroscopeFolderUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    /**
     * Composite observe built from the three use cases above.
     */
    private ObserveHoroscopePageUseCase observeHoroscopePageUseCase() {
      return new ObserveHoroscopePageUseCase(observeHoroscopeDiffusionsUseCase(), observeHoroscopeArticlesUseCase(), observeHoroscopeFolderUseCase());
    }

    /**
     * Item mapper over the memoized Context.
     */
    private ItemUiMapper itemUiMapper() {
      return new ItemUiMapper((Context) applicationComponent.provideContextProvider.get());
    }

    /**
     * Also draws playback-state and playlist-toggle use cases from the parent helpers, each a new
     * object over the shared player domain.
     */
    private HoroscopeViewModel.HoroscopeViewModelFactory horoscopeViewModelFactory() {
      return new HoroscopeViewModel.HoroscopeViewModelFactory(fetchHoroscopePageUseCase(), observeHoroscopePageUseCase(), applicationComponent.getPlayerPlaybackStateUseCase(), applicationComponent.playerTogglePlaylistUseCase(), itemUiMapper(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(HoroscopeFragment fragment) {
      injectHoroscopeFragment(fragment);
    }

    /**
     * Sets only the view-model factory and the navigator.
     */
    private HoroscopeFragment injectHoroscopeFragment(HoroscopeFragment instance) {
      HoroscopeFragment_MembersInjector.injectViewmodelFactory(instance, horoscopeViewModelFactory());
      HoroscopeFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for new episodes of favorites. It shares the ReplayUseCases wiring
  // pattern with the replay subcomponent.
  private static final class FavoriteNewEpisodesFragmentSubcomponentImpl implements FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent {
    private final FavoriteNewEpisodesFragmentSubcomponentImpl favoriteNewEpisodesFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private FavoriteNewEpisodesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FavoriteNewEpisodesFragment favoriteNewEpisodesFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * New on each call, over the shared player domain.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Replay listing over the shared actuality domain.
     */
    private GetReplayActualitiesUseCase getReplayActualitiesUseCase() {
      return new GetReplayActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Next-page replay listing over the same actuality domain.
     */
    private GetReplayNextActualitiesUseCase getReplayNextActualitiesUseCase() {
      return new GetReplayNextActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * ReplayUseCases is created with no arguments and then filled by injectReplayUseCases. It is
     * not usable before that method returns.
     */
    private ReplayUseCases replayUseCases() {
      return injectReplayUseCases(ReplayUseCases_Factory.newInstance());
    }

    /**
     * Diffusions-by-shows lookup over the actuality domain.
     */
    private GetDiffusionsByShowsUseCase getDiffusionsByShowsUseCase() {
      return new GetDiffusionsByShowsUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Nine inputs, including the memoized replay mapper and a new RemoteConfigUseCase.
     */
    private FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory favoriteNewEpisodesViewModelFactory() {
      return new FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory(applicationComponent.getAllFavoritesUseCase(), applicationComponent.getStationUseCase(), replayUseCases(), getDiffusionsByShowsUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (ReplayActualityMapper) applicationComponent.replayActualityMapperProvider.get(), applicationComponent.remoteConfigUseCase(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get(), (Context) applicationComponent.provideContextProvider.get());
    }

    @Override
    public void inject(FavoriteNewEpisodesFragment favoriteNewEpisodesFragment) {
      injectFavoriteNewEpisodesFragment(favoriteNewEpisodesFragment);
    }

    /**
     * Six setters. Station and playback state come from parent helpers and the rest from local
     * methods, all over shared domains.
     */
    private ReplayUseCases injectReplayUseCases(ReplayUseCases instance) {
      ReplayUseCases_MembersInjector.injectGetStationUseCase(instance, applicationComponent.getStationUseCase());
      ReplayUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      ReplayUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, applicationComponent.getPlayerPlaybackStateUseCase());
      ReplayUseCases_MembersInjector.injectPlayerTogglePlaylistUseCase(instance, applicationComponent.playerTogglePlaylistUseCase());
      ReplayUseCases_MembersInjector.injectGetReplayActualitiesUseCase(instance, getReplayActualitiesUseCase());
      ReplayUseCases_MembersInjector.injectGetReplayNextActualitiesUseCase(instance, getReplayNextActualitiesUseCase());
      return instance;
    }

    /**
     * Sets the view-model factory and the navigator.
     */
    private FavoriteNewEpisodesFragment injectFavoriteNewEpisodesFragment(
        FavoriteNewEpisodesFragment instance) {
      FavoriteNewEpisodesFragment_MembersInjector.injectViewModelFactory(instance, favoriteNewEpisodesViewModelFactory());
      FavoriteNewEpisodesFragment_MembersInjector.injectMainNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the podcast list.
  private static final class PodcastsListFragmentSubcomponentImpl implements FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent {
    private final PodcastsListFragmentSubcomponentImpl podcastsListFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private PodcastsListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PodcastsListFragment podcastsListFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Podcasts lookup over the shared actuality domain.
     */
    private GetPodcastsUseCase getPodcastsUseCase() {
      return new GetPodcastsUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Passes the raw Application, not the Context binding, as the first argument.
     */
    private PodcastsListViewModel.PodcastsListViewModelFactory podcastsListViewModelFactory() {
      return new PodcastsListViewModel.PodcastsListViewModelFactory(applicationComponent.application, getPodcastsUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    @Override
    public void inject(PodcastsListFragment podcastsListFragment) {
      injectPodcastsListFragment(podcastsListFragment);
    }

    /**
     * Sets the view-model factory and navigator.
     */
    private PodcastsListFragment injectPodcastsListFragment(PodcastsListFragment instance) {
      PodcastsListFragment_MembersInjector.injectViewModelFactory(instance, podcastsListViewModelFactory());
      PodcastsListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the favorites list.
  private static final class FavoritesFragmentSubcomponentImpl implements FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent {
    private final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private FavoritesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FavoritesFragment favoritesFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Shows-by-ids lookup over the actuality domain.
     */
    private GetShowsByIdsUseCase getShowsByIdsUseCase() {
      return new GetShowsByIdsUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Combines the shows lookup with the parent's favorites listing, which wraps the memoized
     * favorite repository.
     */
    private FavoritesViewModel.FavoritesViewModelFactory favoritesViewModelFactory() {
      return new FavoritesViewModel.FavoritesViewModelFactory(getShowsByIdsUseCase(), (Context) applicationComponent.provideContextProvider.get(), applicationComponent.getAllFavoritesUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment(favoritesFragment);
    }

    /**
     * Sets the view-model factory and navigator.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      FavoritesFragment_MembersInjector.injectViewModelFactory(instance, favoritesViewModelFactory());
      FavoritesFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for local actualities.
  private static final class LocalActualitiesFragmentSubcomponentImpl implements FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent {
    private final LocalActualitiesFragmentSubcomponentImpl localActualitiesFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private LocalActualitiesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LocalActualitiesFragment localActualitiesFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Locale-based article lookup over the actuality domain.
     */
    private GetArticleByLocaleUseCase getArticleByLocaleUseCase() {
      return new GetArticleByLocaleUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Five inputs: Context, the locale lookup, a station use case from the parent, the display
     * binding and the dispatcher provider.
     */
    private LocalActualitiesViewModel.LocalActualitiesViewModelFactory localActualitiesViewModelFactory() {
      return new LocalActualitiesViewModel.LocalActualitiesViewModelFactory((Context) applicationComponent.provideContextProvider.get(), getArticleByLocaleUseCase(), applicationComponent.getStationUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(LocalActualitiesFragment localActualitiesFragment) {
      injectLocalActualitiesFragment(localActualitiesFragment);
    }

    /**
     * Two setters, injectNavigator and injectMainNavigator, both receive the same memoized
     * MainNavigator instance.
     */
    private LocalActualitiesFragment injectLocalActualitiesFragment(
        LocalActualitiesFragment instance) {
      LocalActualitiesFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      LocalActualitiesFragment_MembersInjector.injectLocalActualitiesViewModelFactory(instance, localActualitiesViewModelFactory());
      LocalActualitiesFragment_MembersInjector.injectMainNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent that builds nothing of its own and hands out the memoized weather
  // detail factory.
  private static final class WeatherDetailFragmentSubcomponentImpl implements FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent {
    private final WeatherDetailFragmentSubcomponentImpl weatherDetailFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private WeatherDetailFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WeatherDetailFragment weatherDetailFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(WeatherDetailFragment weatherDetailFragment) {
      injectWeatherDetailFragment(weatherDetailFragment);
    }

    /**
     * The cast narrows the raw provider result. Every WeatherDetailFragment receives the same
     * factory.
     */
    private WeatherDetailFragment injectWeatherDetailFragment(
        WeatherDetailFragment instance) {
      WeatherDetailFragment_MembersInjector.injectWeatherDetailViewModelFactory(instance, (WeatherDetailViewModel.WeatherDetailViewModelFactory) applicationComponent.provideWeatherDetailViewModelFactoryProvider.get());
      WeatherDetailFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent whose inject method leaves DailyMotionVideoActivity untouched.
  private static final class DailyMotionVideoActivitySubcomponentImpl implements FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent {
    private final DailyMotionVideoActivitySubcomponentImpl dailyMotionVideoActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private DailyMotionVideoActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        DailyMotionVideoActivity dailyMotionVideoActivityParam) {
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(DailyMotionVideoActivity dailyMotionVideoActivity) {
    }
  }

  // Per-fragment subcomponent for the by-region article list.
  private static final class ForYouListFragmentSubcomponentImpl implements FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent {
    private final ForYouListFragmentSubcomponentImpl forYouListFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private ForYouListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouListFragment forYouListFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(ForYouListFragment forYouListFragment) {
      injectForYouListFragment(forYouListFragment);
    }

    /**
     * Four setters. The data source factory and remote config use case are built anew per
     * injection, while the navigator and display binding are shared.
     */
    private ForYouListFragment injectForYouListFragment(ForYouListFragment instance) {
      ForYouListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      ForYouListFragment_MembersInjector.injectArticleByRegionDataSourceFactory(instance, applicationComponent.articleByRegionDataSourceFactory());
      ForYouListFragment_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      ForYouListFragment_MembersInjector.injectScreenDisplayBinding(instance, (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for region selection. Three use cases over the single regions
  // repository feed the view-model factory.
  private static final class ForYouRegionsFragmentSubcomponentImpl implements FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent {
    private final ForYouRegionsFragmentSubcomponentImpl forYouRegionsFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private ForYouRegionsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouRegionsFragment forYouRegionsFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Full region list from the memoized regions repository.
     */
    private GetListOfRegionsUseCase getListOfRegionsUseCase() {
      return new GetListOfRegionsUseCase(applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * Writes the region selection through the same repository.
     */
    private SetListOfRegionsUseCase setListOfRegionsUseCase() {
      return new SetListOfRegionsUseCase(applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * Reads the selected regions. TrackRegionsUseCase below receives its own copy of it.
     */
    private GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase() {
      return new GetListOfSelectedRegionsUseCase(applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * Combines the analytic domain with a freshly built selected-regions use case.
     */
    private TrackRegionsUseCase trackRegionsUseCase() {
      return new TrackRegionsUseCase(applicationComponent.provideAnalyticDomainProvider.get(), getListOfSelectedRegionsUseCase());
    }

    /**
     * Four inputs: get, set and track region use cases plus the dispatcher provider.
     */
    private ForYouRegionsViewModel.ForYouRegionsViewModelFactory forYouRegionsViewModelFactory() {
      return new ForYouRegionsViewModel.ForYouRegionsViewModelFactory(getListOfRegionsUseCase(), setListOfRegionsUseCase(), trackRegionsUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ForYouRegionsFragment forYouRegionsFragment) {
     injectForYouRegionsFragment(forYouRegionsFragment);
    }

    /**
     * Sets navigator, display binding and view-model factory. No raw casts are needed here because
     * the fields are typed.
     */
    private ForYouRegionsFragment injectForYouRegionsFragment(ForYouRegionsFragment instance) {
     ForYouRegionsFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
     ForYouRegionsFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     ForYouRegionsFragment_MembersInjector.injectViewModelFactory(instance, forYouRegionsViewModelFactory());
     return instance;
    }
  }

  // Per-fragment subcomponent for the program grid. Nine local use cases fill ProgramGridUseCases
  // on each injection.
  private static final class ProgramGridFragmentSubcomponentImpl implements FragmentModule_BindProgramGridFragment.ProgramGridFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ProgramGridFragmentSubcomponentImpl programGridFragmentSubcomponentImpl = this;

    private ProgramGridFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ProgramGridFragment programGridFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Local station use case, separate from the parent helper but built the same way.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * New on each call over the player domain.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Local playback-state use case over the player domain.
     */
    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Live toggle over the player domain.
     */
    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Program grid lookup over the actuality domain.
     */
    private GetProgramGridUseCase getProgramGridUseCase() {
      return new GetProgramGridUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Next-page lookup over the actuality domain.
     */
    private GetProgramGridNextUseCase getProgramGridNextUseCase() {
      return new GetProgramGridNextUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Step toggle over the player domain.
     */
    private ToggleStepUseCase toggleStepUseCase() {
      return new ToggleStepUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Diffusion toggle over the player domain.
     */
    private PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase() {
      return new PlayerToggleDiffusionUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playlist toggle over the player domain.
     */
    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Created with no arguments, then filled by injectProgramGridUseCases before it is returned.
     */
    private ProgramGridUseCases programGridUseCases() {
      return injectProgramGridUseCases(ProgramGridUseCases_Factory.newInstance());
    }

    /**
     * Combines Context, the use-case bundle, the memoized grid mapper, the display binding, a new
     * RemoteConfigUseCase and the dispatcher provider.
     */
    private ProgramGridViewModel.ProgramGridViewModelFactory programGridViewModelFactory() {
      return new ProgramGridViewModel.ProgramGridViewModelFactory(applicationComponent.provideContextProvider.get(), programGridUseCases(), applicationComponent.programGridMapperProvider.get(), applicationComponent.provideScreenDisplayBindingProvider.get(), applicationComponent.remoteConfigUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ProgramGridFragment programGridFragment) {
      injectProgramGridFragment(programGridFragment);
    }

    /**
     * Nine setters, one per local use case. A new bundle is filled on every programGridUseCases()
     * call.
     */
    private ProgramGridUseCases injectProgramGridUseCases(ProgramGridUseCases instance) {
      ProgramGridUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      ProgramGridUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCase());
      ProgramGridUseCases_MembersInjector.injectGetProgramGridUseCase(instance, getProgramGridUseCase());
      ProgramGridUseCases_MembersInjector.injectGetProgramGridNextUseCase(instance, getProgramGridNextUseCase());
      ProgramGridUseCases_MembersInjector.injectToggleStepUseCase(instance, toggleStepUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCase());
      ProgramGridUseCases_MembersInjector.injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCase());
      return instance;
    }

    /**
     * Besides navigator and factory, the fragment receives the raw Application object.
     */
    private ProgramGridFragment injectProgramGridFragment(ProgramGridFragment instance) {
      ProgramGridFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      ProgramGridFragment_MembersInjector.injectFactory(instance, programGridViewModelFactory());
      ProgramGridFragment_MembersInjector.injectApplication(instance, applicationComponent.application);
      return instance;
    }
  }

  // Per-fragment subcomponent for a show page. It builds favorites, sharing, player and article
  // use cases over shared domains.
  private static final class ShowFragmentSubcomponentImpl implements FragmentModule_BindShowFragment.ShowFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ShowFragmentSubcomponentImpl showFragmentSubcomponentImpl = this;

    private ShowFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ShowFragment showFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Favorite toggle over the memoized repository.
     */
    private ToggleFavoritesUseCase toggleFavoritesUseCase() {
      return new ToggleFavoritesUseCase(applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    /**
     * Favorite check over the same repository.
     */
    private CheckIsFavoriteUseCase checkIsFavoriteUseCase() {
      return new CheckIsFavoriteUseCase(applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    /**
     * Favorites listing used only inside the tracking use case below.
     */
    private GetAllFavoritesUseCase getAllFavoritesUseCase() {
      return new GetAllFavoritesUseCase(applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    /**
     * Combines analytic and actuality domains with a locally built favorites listing.
     */
    private TrackFavoriteShowsUseCase trackFavoriteShowsUseCase() {
      return new TrackFavoriteShowsUseCase(applicationComponent.provideAnalyticDomainProvider.get(), applicationComponent.provideActualityDomainProvider.get(), getAllFavoritesUseCase());
    }

    /**
     * Article lookup over the actuality domain.
     */
    private GetArticleUseCase getArticleUseCase() {
      return new GetArticleUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Share availability over the share domain.
     */
    private ShareAvailabilityUseCase shareAvailabilityUseCase() {
      return new ShareAvailabilityUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * First of four article share handlers, each a new object over the share domain.
     */
    private HandleArticleFacebookShareUseCase handleArticleFacebookShareUseCase() {
      return new HandleArticleFacebookShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Second article share handler.
     */
    private HandleArticleTwitterShareUseCase handleArticleTwitterShareUseCase() {
      return new HandleArticleTwitterShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Third article share handler.
     */
    private HandleArticleEmailShareUseCase handleArticleEmailShareUseCase() {
      return new HandleArticleEmailShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Fourth, generic article share handler.
     */
    private HandleArticleGenericShareUseCase handleArticleGenericShareUseCase() {
      return new HandleArticleGenericShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * On-demand audio toggle over the player domain.
     */
    private PlayerToggleAodUseCase playerToggleAodUseCase() {
      return new PlayerToggleAodUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Seven-argument bundle; every call constructs all seven use cases anew.
     */
    private ArticleUseCases articleUseCases() {
      return new ArticleUseCases(getArticleUseCase(), shareAvailabilityUseCase(), handleArticleFacebookShareUseCase(), handleArticleTwitterShareUseCase(), handleArticleEmailShareUseCase(), handleArticleGenericShareUseCase(), playerToggleAodUseCase());
    }

    /**
     * Playlist toggle over the player domain.
     */
    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playback state over the player domain.
     */
    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Twelve inputs, including the memoized show use case and an ArticleUseCases bundle built for
     * this factory.
     */
    private ShowViewModel.ShowViewModelFactory showViewModelFactory() {
      return new ShowViewModel.ShowViewModelFactory(applicationComponent.provideContextProvider.get(), applicationComponent.provideShowUseCaseProvider.get(), applicationComponent.provideMainNavigatorProvider.get(), toggleFavoritesUseCase(), checkIsFavoriteUseCase(), applicationComponent.provideScreenDisplayBindingProvider.get(), applicationComponent.trackClickUseCase(), trackFavoriteShowsUseCase(), articleUseCases(), playerTogglePlaylistUseCase(), getPlayerPlaybackStateUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ShowFragment showFragment) {
     injectShowFragment(showFragment);
    }

    /**
     * articleUseCases() runs once for the factory and again for the fragment's own setter, so the
     * fragment and its view-model factory hold two distinct bundles over the same domains.
     */
    private ShowFragment injectShowFragment(ShowFragment instance) {
     ShowFragment_MembersInjector.injectShowViewModelFactory(instance, showViewModelFactory());
     ShowFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     ShowFragment_MembersInjector.injectArticleUseCases(instance, articleUseCases());
     return instance;
    }
  }

  // Per-fragment subcomponent that hands out the memoized shows factory and two shared singletons.
  private static final class ShowsSearchFragmentSubcomponentImpl implements FragmentModule_BindShowsSearchFragment.ShowsSearchFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ShowsSearchFragmentSubcomponentImpl showsSearchFragmentSubcomponentImpl = this;

    private ShowsSearchFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ShowsSearchFragment showsSearchFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ShowsSearchFragment showsSearchFragment) {
     injectShowsSearchFragment(showsSearchFragment);
    }

    /**
     * Every ShowsSearchFragment receives the same factory object.
     */
    private ShowsSearchFragment injectShowsSearchFragment(ShowsSearchFragment instance) {
     ShowsSearchFragment_MembersInjector.injectViewModelFactory(instance, applicationComponent.provideShowsViewModelFactoryProvider.get());
     ShowsSearchFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
     ShowsSearchFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     return instance;
    }
  }

  // Per-fragment subcomponent that sets only the memoized view-pager factory.
  private static final class FolderViewPagerFragmentSubcomponentImpl implements FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final FolderViewPagerFragmentSubcomponentImpl folderViewPagerFragmentSubcomponentImpl = this;

    private FolderViewPagerFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FolderViewPagerFragment folderViewPagerFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FolderViewPagerFragment folderViewPagerFragment) {
     injectFolderViewPagerFragment(folderViewPagerFragment);
    }

    /**
     * The setter name is used as it stands. It receives the single shared factory.
     */
    private FolderViewPagerFragment injectFolderViewPagerFragment(FolderViewPagerFragment instance) {
     FolderViewPagerFragment_MembersInjector.injectFolderViewPagerViewPagerViewModelFactory(instance, applicationComponent.provideFolderViewPagerViewModelFactoryProvider.get());
     return instance;
    }
  }

  // Per-fragment subcomponent for a folder. It shares the view-model factory and Markwon and
  // builds a screen-reader use case.
  private static final class FolderFragmentSubcomponentImpl implements FragmentModule_BindFolderFragment.FolderFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final FolderFragmentSubcomponentImpl folderFragmentSubcomponentImpl = this;

    private FolderFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FolderFragment folderFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Uses the parent's deviceDomain(), so the device domain is produced by a fresh module call on
     * each injection.
     */
    private ScreenReaderEnabledUseCase screenReaderEnabledUseCase() {
      return new ScreenReaderEnabledUseCase(applicationComponent.deviceDomain());
    }

    @Override
    public void inject(FolderFragment folderFragment) {
     injectFolderFragment(folderFragment);
    }

    /**
     * Three setters: shared factory, new screen-reader use case, shared Markwon.
     */
    private FolderFragment injectFolderFragment(FolderFragment instance) {
     FolderFragment_MembersInjector.injectFolderViewModelFactory(instance, applicationComponent.provideFolderViewModelFactoryProvider.get());
     FolderFragment_MembersInjector.injectScreenReaderUseCase(instance, screenReaderEnabledUseCase());
     FolderFragment_MembersInjector.injectMarkwon(instance, applicationComponent.provideMarkwonProvider.get());
     return instance;
    }
  }

  // Per-fragment subcomponent that sets only the memoized web-view factory.
  private static final class FolderWebViewFragmentSubcomponentImpl implements FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final FolderWebViewFragmentSubcomponentImpl folderWebViewFragmentSubcomponentImpl = this;

    private FolderWebViewFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FolderWebViewFragment folderWebViewFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FolderWebViewFragment folderWebViewFragment) {
     injectFolderWebViewFragment(folderWebViewFragment);
    }

    /**
     * Every FolderWebViewFragment receives the same factory.
     */
    private FolderWebViewFragment injectFolderWebViewFragment(FolderWebViewFragment instance) {
     FolderWebViewFragment_MembersInjector.injectFolderWebViewViewModelFactory(instance, applicationComponent.provideFolderWebViewViewModelFactoryProvider.get());
     return instance;
    }
  }

  // Per-fragment subcomponent that sets two shared singletons.
  private static final class ForYouOnboardingFragmentSubcomponentImpl implements FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ForYouOnboardingFragmentSubcomponentImpl forYouOnboardingFragmentSubcomponentImpl = this;

    private ForYouOnboardingFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouOnboardingFragment forYouOnboardingFragmentInstance) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ForYouOnboardingFragment forYouOnboardingFragment) {
     injectForYouOnboardingFragment(forYouOnboardingFragment);
    }

    /**
     * Only the navigator and display binding are injected.
     */
    private ForYouOnboardingFragment injectForYouOnboardingFragment(
        ForYouOnboardingFragment instance) {
     ForYouOnboardingFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
     ForYouOnboardingFragment_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
     return instance;
    }
  }

  // Per-fragment subcomponent for the program grid pager.
  private static final class ProgramGridViewPagerFragmentSubcomponentImpl implements FragmentModule_BindProgramGridViewPagerFragment.ProgramGridViewPagerFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ProgramGridViewPagerFragmentSubcomponentImpl programGridViewPagerFragmentSubcomponentImpl = this;

    private ProgramGridViewPagerFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ProgramGridViewPagerFragment programGridViewPagerFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * GetProgramGridViewPagerUseCase is built with its no-argument constructor, so it takes
     * nothing from the graph.
     */
    private ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory programGridViewPagerViewModelFactory(
        ) {
      return new ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory(applicationComponent.provideContextProvider.get(), new GetProgramGridViewPagerUseCase());
    }

    @Override
    public void inject(ProgramGridViewPagerFragment programGridViewPagerFragment) {
      injectProgramGridViewPagerFragment(programGridViewPagerFragment);
    }

    /**
     * The single setter receives a new factory on each injection.
     */
    private ProgramGridViewPagerFragment injectProgramGridViewPagerFragment(
        ProgramGridViewPagerFragment instance) {
      ProgramGridViewPagerFragment_MembersInjector.injectFactory(instance, programGridViewPagerViewModelFactory());
      return instance;
    }
  }

  // Per-fragment subcomponent for settings.
  private static final class SettingsFragmentSubcomponentImpl implements FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private SettingsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SettingsFragment settingsFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Remote config use case plus the dispatcher provider.
     */
    private SettingsViewModel.SettingsViewModelFactory settingsViewModelFactory() {
      return new SettingsViewModel.SettingsViewModelFactory(applicationComponent.remoteConfigUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Six setters. Didomi and the RGPD manager are the shared singletons also used by the
     * dispatcher screen, and the Application is passed raw.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectTrackGeolocatedViewScreenUseCase(instance, applicationComponent.trackGeolocalizedViewScreenUseCase());
      SettingsFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      SettingsFragment_MembersInjector.injectDidomi(instance, applicationComponent.provideDidomiProvider.get());
      SettingsFragment_MembersInjector.injectRgpdManager(instance, applicationComponent.provideRgpdRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectApplication(instance, applicationComponent.application);
      SettingsFragment_MembersInjector.injectFactory(instance, settingsViewModelFactory());
      return instance;
    }
  }

  // Per-fragment subcomponent for a diffusion page. Twelve use cases go into DiffusionUseCases on
  // each injection.
  private static final class DiffusionFragmentSubcomponentImpl implements FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final DiffusionFragmentSubcomponentImpl diffusionFragmentSubcomponentImpl = this;

    private DiffusionFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        DiffusionFragment diffusionFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Diffusion lookup over the actuality domain.
     */
    private GetDiffusionUseCase getDiffusionUseCase() {
      return new GetDiffusionUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Playback state over the player domain.
     */
    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Share availability over the share domain.
     */
    private ShareAvailabilityUseCase shareAvailabilityUseCase() {
      return new ShareAvailabilityUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Diffusion toggle over the player domain.
     */
    private PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase() {
      return new PlayerToggleDiffusionUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playlist toggle over the player domain.
     */
    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * First of four diffusion share handlers over the share domain.
     */
    private HandleDiffusionFacebookShareUseCase handleDiffusionFacebookShareUseCase() {
      return new HandleDiffusionFacebookShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Second diffusion share handler.
     */
    private HandleDiffusionTwitterShareUseCase handleDiffusionTwitterShareUseCase() {
      return new HandleDiffusionTwitterShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Third diffusion share handler.
     */
    private HandleDiffusionEmailShareUseCase handleDiffusionEmailShareUseCase() {
      return new HandleDiffusionEmailShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Fourth, generic diffusion share handler.
     */
    private HandleDiffusionGenericShareUseCase handleDiffusionGenericShareUseCase() {
      return new HandleDiffusionGenericShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * On-demand audio toggle over the player domain.
     */
    private PlayerToggleAodUseCase playerToggleAodUseCase() {
      return new PlayerToggleAodUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Station lookup over the station domain.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Twelve arguments in a fixed order; one of them comes from the parent's
     * remoteConfigUseCase().
     */
    private DiffusionUseCases diffusionUseCases() {
      return new DiffusionUseCases(getDiffusionUseCase(), getPlayerPlaybackStateUseCase(), shareAvailabilityUseCase(), playerToggleDiffusionUseCase(), playerTogglePlaylistUseCase(), handleDiffusionFacebookShareUseCase(), handleDiffusionTwitterShareUseCase(), handleDiffusionEmailShareUseCase(), handleDiffusionGenericShareUseCase(), playerToggleAodUseCase(), applicationComponent.remoteConfigUseCase(), getStationUseCase());
    }

    /**
     * UI mapper built from the memoized Context.
     */
    private DiffusionToUiMapper diffusionToUiMapper() {
      return new DiffusionToUiMapper(applicationComponent.provideContextProvider.get());
    }

    /**
     * Combines the use-case bundle, Context, the shared markdown renderer, the UI mapper and the
     * display binding.
     */
    private DiffusionViewModel.DiffusionViewModelFactory diffusionViewModelFactory() {
      return new DiffusionViewModel.DiffusionViewModelFactory(diffusionUseCases(), applicationComponent.provideContextProvider.get(), applicationComponent.provideMarkdownRendererProvider.get(), diffusionToUiMapper(), applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    @Override
    public void inject(DiffusionFragment diffusionFragment) {
      injectDiffusionFragment(diffusionFragment);
    }

    /**
     * The renderer set on the fragment is the same memoized instance held by the view-model
     * factory.
     */
    private DiffusionFragment injectDiffusionFragment(DiffusionFragment instance) {
      DiffusionFragment_MembersInjector.injectViewModelFactory(instance, diffusionViewModelFactory());
      DiffusionFragment_MembersInjector.injectMarkdownRenderer(instance, applicationComponent.provideMarkdownRendererProvider.get());
      DiffusionFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for an article page.
  private static final class ArticleFragmentSubcomponentImpl implements FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ArticleFragmentSubcomponentImpl articleFragmentSubcomponentImpl = this;

    private ArticleFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ArticleFragment articleFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Article lookup over the actuality domain.
     */
    private GetArticleUseCase getArticleUseCase() {
      return new GetArticleUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Share availability over the share domain.
     */
    private ShareAvailabilityUseCase shareAvailabilityUseCase() {
      return new ShareAvailabilityUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * First of four article share handlers.
     */
    private HandleArticleFacebookShareUseCase handleArticleFacebookShareUseCase() {
      return new HandleArticleFacebookShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Second article share handler.
     */
    private HandleArticleTwitterShareUseCase handleArticleTwitterShareUseCase() {
      return new HandleArticleTwitterShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Third article share handler.
     */
    private HandleArticleEmailShareUseCase handleArticleEmailShareUseCase() {
      return new HandleArticleEmailShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Fourth, generic article share handler.
     */
    private HandleArticleGenericShareUseCase handleArticleGenericShareUseCase() {
      return new HandleArticleGenericShareUseCase(applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * On-demand audio toggle over the player domain.
     */
    private PlayerToggleAodUseCase playerToggleAodUseCase() {
      return new PlayerToggleAodUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Seven-argument bundle, rebuilt on every call.
     */
    private ArticleUseCases articleUseCases() {
      return new ArticleUseCases(getArticleUseCase(), shareAvailabilityUseCase(), handleArticleFacebookShareUseCase(), handleArticleTwitterShareUseCase(), handleArticleEmailShareUseCase(), handleArticleGenericShareUseCase(), playerToggleAodUseCase());
    }

    /**
     * Event lookup over the actuality domain.
     */
    private GetEventUseCase getEventUseCase() {
      return new GetEventUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Lookup by UUID over the actuality domain.
     */
    private GetDataByUuidUseCase getDataByUuidUseCase() {
      return new GetDataByUuidUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Last-article-read update over the crashlytics repository.
     */
    private UpdateLastArticleReadUseCase updateLastArticleReadUseCase() {
      return new UpdateLastArticleReadUseCase(applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Nine inputs, including the raw Application and the memoized article detail mapper and
     * markdown renderer.
     */
    private ArticleViewModel.ArticleViewModelFactory articleViewModelFactory() {
      return new ArticleViewModel.ArticleViewModelFactory(applicationComponent.application, articleUseCases(), getEventUseCase(), applicationComponent.provideMarkdownRendererProvider.get(), applicationComponent.articleDetailMapperProvider.get(), applicationComponent.provideScreenDisplayBindingProvider.get(), getDataByUuidUseCase(), updateLastArticleReadUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(ArticleFragment articleFragment) {
      injectArticleFragment(articleFragment);
    }

    /**
     * Sets the factory, the shared renderer and the navigator.
     */
    private ArticleFragment injectArticleFragment(ArticleFragment instance) {
      ArticleFragment_MembersInjector.injectViewmodelFactory(instance, articleViewModelFactory());
      ArticleFragment_MembersInjector.injectMarkdownRenderer(instance, applicationComponent.provideMarkdownRendererProvider.get());
      ArticleFragment_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for replay.
  private static final class ReplayFragmentSubcomponentImpl implements FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final ReplayFragmentSubcomponentImpl replayFragmentSubcomponentImpl = this;

    private ReplayFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ReplayFragment replayFragment) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Local station use case over the station domain.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Player initialization over the player domain.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playback state over the player domain.
     */
    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playlist toggle over the player domain.
     */
    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase(applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Replay listing over the actuality domain.
     */
    private GetReplayActualitiesUseCase getReplayActualitiesUseCase() {
      return new GetReplayActualitiesUseCase(applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Next-page replay listing over the actuality domain.
     */
    private GetReplayNextActualitiesUseCase getReplayNextActualitiesUseCase() {
      return new GetReplayNextActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Created empty, then filled by injectReplayUseCases below.
     */
    private ReplayUseCases replayUseCases() {
      return injectReplayUseCases(ReplayUseCases_Factory.newInstance());
    }

    /**
     * GetSpecialTagsUseCase is constructed here with its no-argument constructor rather than
     * through a provider.
     */
    private GetHighlightUseCase getHighlightUseCase() {
      return new GetHighlightUseCase((HighlightDomain) applicationComponent.provideHighlightDomainProvider.get(), new GetSpecialTagsUseCase());
    }

    /**
     * Seven inputs, including a new RemoteConfigUseCase.
     */
    private ReplayViewModel.ReplayViewModelFactory replayViewModelFactory() {
      return new ReplayViewModel.ReplayViewModelFactory(getStationUseCase(), replayUseCases(), getHighlightUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (ReplayActualityMapper) applicationComponent.replayActualityMapperProvider.get(), applicationComponent.remoteConfigUseCase(), (Context) applicationComponent.provideContextProvider.get());
    }

    @Override
    public void inject(ReplayFragment replayFragment) {
      injectReplayFragment(replayFragment);
    }

    /**
     * Six setters, all from local helpers.
     */
    private ReplayUseCases injectReplayUseCases(ReplayUseCases instance) {
      ReplayUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      ReplayUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      ReplayUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      ReplayUseCases_MembersInjector.injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCase());
      ReplayUseCases_MembersInjector.injectGetReplayActualitiesUseCase(instance, getReplayActualitiesUseCase());
      ReplayUseCases_MembersInjector.injectGetReplayNextActualitiesUseCase(instance, getReplayNextActualitiesUseCase());
      return instance;
    }

    /**
     * remoteConfigUseCase() is called again here, so the fragment's use case differs from the one
     * inside its view-model factory.
     */
    private ReplayFragment injectReplayFragment(ReplayFragment instance) {
      ReplayFragment_MembersInjector.injectViewModelFactory(instance, replayViewModelFactory());
      ReplayFragment_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      ReplayFragment_MembersInjector.injectMainNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the regional home tab.
  private static final class ForYouFragmentSubcomponentImpl implements FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent {
    private final ForYouFragmentSubcomponentImpl forYouFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private ForYouFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouFragment forYouFragmentParam) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Selected regions over the memoized regions repository.
     */
    private GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase() {
      return new GetListOfSelectedRegionsUseCase((RegionsRepository) applicationComponent.provideRegionsRepositoryProvider.get());
    }

    @Override
    public void inject(ForYouFragment forYouFragment) {
      injectForYouFragment(forYouFragment);
    }

    /**
     * Only the selected-regions use case and the navigator are injected.
     */
    private ForYouFragment injectForYouFragment(ForYouFragment instance) {
      ForYouFragment_MembersInjector.injectGetListOfSelectedRegionsUseCase(instance, getListOfSelectedRegionsUseCase());
      ForYouFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the live home tab and the largest in this component.
  private static final class LiveFragmentSubcomponentImpl implements FragmentModule_BindLiveFragment.LiveFragmentSubcomponent {
    private final LiveFragmentSubcomponentImpl liveFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private LiveFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LiveFragment liveFragmentParam) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Station lookup over the station domain.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase((StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Player initialization over the player domain.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Player state over the player domain.
     */
    private GetPlayerStateUseCase getPlayerStateUseCase() {
      return new GetPlayerStateUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playback state over the player domain.
     */
    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Live toggle over the player domain.
     */
    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Created empty, then given station and player domains by field injection.
     */
    private DeeplinkPlayerLiveUseCase deeplinkPlayerLiveUseCase() {
      return injectDeeplinkPlayerLiveUseCase(DeeplinkPlayerLiveUseCase_Factory.newInstance());
    }

    /**
     * Diffusion toggle over the player domain.
     */
    private PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase() {
      return new PlayerToggleDiffusionUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Playlist toggle over the player domain.
     */
    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Current date over the date domain.
     */
    private GetCurrentDateUseCase getCurrentDateUseCase() {
      return new GetCurrentDateUseCase((DateDomain) applicationComponent.provideDateDomainProvider.get());
    }

    /**
     * Today's ephemeris over the ephemeris repository.
     */
    private GetTodayEphemerisUseCase getTodayEphemerisUseCase() {
      return new GetTodayEphemerisUseCase((EphemerisRepository) applicationComponent.provideEphemerisRepositoryProvider.get());
    }

    /**
     * Local time use case; weatherUseCase() below takes it.
     */
    private GetTimeUseCase getTimeUseCase() {
      return new GetTimeUseCase((TimeRepository) applicationComponent.provideTimeRepositoryProvider.get());
    }

    /**
     * Weather use case over actuality, station and the local time use case.
     */
    private WeatherUseCase weatherUseCase() {
      return new WeatherUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), getTimeUseCase());
    }

    /**
     * Uses a directly constructed GetSpecialTagsUseCase and the memoized highlight repository.
     */
    private HomeLiveNowUseCase homeLiveNowUseCase() {
      return new HomeLiveNowUseCase(new GetSpecialTagsUseCase(), (HighlightRepository) applicationComponent.provideHighlightDataRepositoryProvider.get());
    }

    /**
     * Next live actualities over the actuality domain.
     */
    private GetLiveNextActualitiesUseCase getLiveNextActualitiesUseCase() {
      return new GetLiveNextActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Created empty, then given the connectivity domain by field injection.
     */
    private GetConnectivityUseCase getConnectivityUseCase() {
      return injectGetConnectivityUseCase(GetConnectivityUseCase_Factory.newInstance());
    }

    /**
     * Click tracking for the live tab over the analytic and station domains.
     */
    private LiveTrackClickUseCase liveTrackClickUseCase() {
      return new LiveTrackClickUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Initializes live metadata through the live metadata domain.
     */
    private InitLiveMetadataUseCase initLiveMetadataUseCase() {
      return new InitLiveMetadataUseCase((LiveMetadataDomain) applicationComponent.provideLiveMetadataDomainProvider.get());
    }

    /**
     * Reads live metadata from the live-now repository rather than from the domain.
     */
    private GetLiveMetadataUseCase getLiveMetadataUseCase() {
      return new GetLiveMetadataUseCase((LiveNowRepository) applicationComponent.provideLiveNowRepositoryDatastoreProvider.get());
    }

    /**
     * Stops metadata work through the live metadata domain.
     */
    private StopLiveMetadataWorkUseCase stopLiveMetadataWorkUseCase() {
      return new StopLiveMetadataWorkUseCase((LiveMetadataDomain) applicationComponent.provideLiveMetadataDomainProvider.get());
    }

    /**
     * Selected tv station over the tv station repository.
     */
    private GetTvStationSelectedUseCase getTvStationSelectedUseCase() {
      return new GetTvStationSelectedUseCase((TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * Created empty and filled with nineteen use cases by injectLiveUseCases.
     */
    private LiveUseCases liveUseCases() {
      return injectLiveUseCases(LiveUseCases_Factory.newInstance());
    }

    /**
     * User UUID over the user repository.
     */
    private GetUserUuidUseCase getUserUuidUseCase() {
      return new GetUserUuidUseCase((UserRepository) applicationComponent.provideUserRepositoryProvider.get());
    }

    /**
     * Selected department over the department repository.
     */
    private DepartmentSelectedUseCase departmentSelectedUseCase() {
      return new DepartmentSelectedUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Station contact over the live-now repository and station domain.
     */
    private StationContactUseCase stationContactUseCase() {
      return new StationContactUseCase((LiveNowRepository) applicationComponent.provideLiveNowRepositoryDatastoreProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Live video use case over the live-now repository.
     */
    private FranceBleuLiveVideoUseCase franceBleuLiveVideoUseCase() {
      return new FranceBleuLiveVideoUseCase((LiveNowRepository) applicationComponent.provideLiveNowRepositoryDatastoreProvider.get());
    }

    /**
     * Current weather over the weather and department repositories.
     */
    private GetCurrentWeatherUseCase getCurrentWeatherUseCase() {
      return new GetCurrentWeatherUseCase((WeatherRepository) applicationComponent.provideWeatherRepositoryProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Live playing check over the player domain.
     */
    private PlayerIsPlayingLiveUseCase playerIsPlayingLiveUseCase() {
      return new PlayerIsPlayingLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Fifteen inputs. It builds its own LiveUseCases bundle, separate from the one set on the
     * fragment, and a new RemoteConfigUseCase.
     */
    private LiveViewModel.LiveViewModelFactory liveViewModelFactory() {
      return new LiveViewModel.LiveViewModelFactory(applicationComponent.application, liveUseCases(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), applicationComponent.remoteConfigUseCase(), (Engage) applicationComponent.provideEngageProvider.get(), getUserUuidUseCase(), departmentSelectedUseCase(), getStationUseCase(), stationContactUseCase(), franceBleuLiveVideoUseCase(), getCurrentWeatherUseCase(), getTvStationSelectedUseCase(), playerIsPlayingLiveUseCase(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get(), articlesUseCase());
    }

    @Override
    public void inject(LiveFragment liveFragment) {
      injectLiveFragment(liveFragment);
    }

    /**
     * Both fields are set before the use case is returned into the bundle.
     */
    private DeeplinkPlayerLiveUseCase injectDeeplinkPlayerLiveUseCase(
        DeeplinkPlayerLiveUseCase instance) {
      DeeplinkPlayerLiveUseCase_MembersInjector.injectStationDomain(instance, (StationDomain) applicationComponent.provideStationDomainProvider.get());
      DeeplinkPlayerLiveUseCase_MembersInjector.injectPlayerDomain(instance, (PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
      return instance;
    }

    /**
     * Single field injection of the shared connectivity domain.
     */
    private GetConnectivityUseCase injectGetConnectivityUseCase(GetConnectivityUseCase instance) {
      GetConnectivityUseCase_MembersInjector.injectConnectivityDomain(instance, (ConnectivityDomain) applicationComponent.provideConnectivityDomainProvider.get());
      return instance;
    }

    /**
     * Nineteen setters, each taking a freshly built use case.
     */
    private LiveUseCases injectLiveUseCases(LiveUseCases instance) {
      LiveUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      LiveUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      LiveUseCases_MembersInjector.injectGetPlayerStateUseCase(instance, getPlayerStateUseCase());
      LiveUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      LiveUseCases_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCase());
      LiveUseCases_MembersInjector.injectDeeplinkPlayerLiveUseCase(instance, deeplinkPlayerLiveUseCase());
      LiveUseCases_MembersInjector.injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCase());
      LiveUseCases_MembersInjector.injectPlayerTogglePlayListUseCases(instance, playerTogglePlaylistUseCase());
      LiveUseCases_MembersInjector.injectGetCurrentDateUseCase(instance, getCurrentDateUseCase());
      LiveUseCases_MembersInjector.injectGetEphemerisUseCase(instance, getTodayEphemerisUseCase());
      LiveUseCases_MembersInjector.injectWeatherUseCase(instance, weatherUseCase());
      LiveUseCases_MembersInjector.injectHomeLiveNowUseCase(instance, homeLiveNowUseCase());
      LiveUseCases_MembersInjector.injectGetLiveNextActualitiesUseCase(instance, getLiveNextActualitiesUseCase());
      LiveUseCases_MembersInjector.injectGetConnectivityUseCase(instance, getConnectivityUseCase());
      LiveUseCases_MembersInjector.injectLiveTrackClickUseCase(instance, liveTrackClickUseCase());
      LiveUseCases_MembersInjector.injectInitLiveMetadataUseCase(instance, initLiveMetadataUseCase());
      LiveUseCases_MembersInjector.injectGetLiveMetadataUseCase(instance, getLiveMetadataUseCase());
      LiveUseCases_MembersInjector.injectStopLiveMetadataWorkUseCase(instance, stopLiveMetadataWorkUseCase());
      LiveUseCases_MembersInjector.injectGetTvStationSelectedUseCase(instance, getTvStationSelectedUseCase());
      return instance;
    }

    /**
     * Created empty, then given the proximity repository.
     */
    private ArticlesUseCase articlesUseCase() {
      return injectArticlesUseCase(ArticlesUseCase_Factory.newInstance());
    }

    /**
     * Single field injection of the shared proximity repository.
     */
    private ArticlesUseCase injectArticlesUseCase(ArticlesUseCase instance) {
      ArticlesUseCase_MembersInjector.injectProximityRepository(instance, (ProximityRepository) applicationComponent.provideProximityRepositoryProvider.get());
      return instance;
    }

    /**
     * liveUseCases() and remoteConfigUseCase() are each called twice per injection, once here and
     * once inside liveViewModelFactory(). The fragment and its factory hold different objects over
     * the same singletons, while Engage and the dispatcher provider are the same instances in both
     * places.
     */
    private LiveFragment injectLiveFragment(LiveFragment instance) {
      LiveFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      LiveFragment_MembersInjector.injectLiveUseCases(instance, liveUseCases());
      LiveFragment_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      LiveFragment_MembersInjector.injectLiveViewModelFactory(instance, liveViewModelFactory());
      LiveFragment_MembersInjector.injectEngage(instance, (Engage) applicationComponent.provideEngageProvider.get());
      LiveFragment_MembersInjector.injectDispatcherProvider(instance, (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
      return instance;
    }
  }

  // Per-fragment subcomponent for the path finder.
  private static final class PathFinderFragmentSubcomponentImpl implements FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent {
    private final PathFinderFragmentSubcomponentImpl pathFinderFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private PathFinderFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PathFinderFragment pathFinderFragment) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * Path lookup over the memoized path repository.
     */
    private GetPathUseCase getPathUseCase() {
      return new GetPathUseCase((PathDataRepository) applicationComponent.providePathDataRepositoryProvider.get());
    }

    /**
     * Created empty, then given its path use case.
     */
    private PathFinderUseCases pathFinderUseCases() {
      return injectPathFinderUseCases(PathFinderUseCases_Factory.newInstance());
    }

    /**
     * Five inputs, including the memoized path mapper and navigator.
     */
    private PathFinderViewModel.PathFinderViewModelFactory pathFinderViewModelFactory() {
      return new PathFinderViewModel.PathFinderViewModelFactory((Context) applicationComponent.provideContextProvider.get(), (PathDetailMapper) applicationComponent.pathDetailMapperProvider.get(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (MainNavigator) applicationComponent.provideMainNavigatorProvider.get(), pathFinderUseCases());
    }

    @Override
    public void inject(PathFinderFragment pathFinderFragment) {
      injectPathFinderFragment(pathFinderFragment);
    }

    /**
     * Single field injection.
     */
    private PathFinderUseCases injectPathFinderUseCases(PathFinderUseCases instance) {
      PathFinderUseCases_MembersInjector.injectGetPathUseCase(instance, getPathUseCase());
      return instance;
    }

    /**
     * Only the view-model factory is set on the fragment.
     */
    private PathFinderFragment injectPathFinderFragment(PathFinderFragment instance) {
      PathFinderFragment_MembersInjector.injectViewModelFactory(instance, pathFinderViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for station onboarding.
  private static final class BoardingStationsActivitySubcomponentImpl implements ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent {
    private final BoardingStationsActivitySubcomponentImpl boardingStationsActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private BoardingStationsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BoardingStationsActivity boardingStationsActivity) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * Department lookup over the department repository.
     */
    private GetDepartmentUseCase getDepartmentUseCase() {
      return new GetDepartmentUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Station lookup over the station domain.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase((StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Stations for a department over the department repository.
     */
    private GetDepartmentStationsUseCase getDepartmentStationsUseCase() {
      return new GetDepartmentStationsUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Tv station selection over the analytic domain and tv station repository.
     */
    private TvStationSelectionUseCase tvStationSelectionUseCase() {
      return new TvStationSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * Builds its own TvStationSelectionUseCase on each call, alongside the analytic domain and the
     * department and crashlytics repositories.
     */
    private DepartmentSelectionUseCase departmentSelectionUseCase() {
      return new DepartmentSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), tvStationSelectionUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Playing check used by the set-station use case below.
     */
    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Live toggle used by the set-station use case below.
     */
    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Six inputs: station repository and domain, analytic domain, two player use cases built here,
     * and the crashlytics repository.
     */
    private SetStationUseCase setStationUseCase() {
      return new SetStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), (AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), playerIsPlayingUseCase(), playerToggleLiveUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Seven inputs that combine lookups, selections and the shared binding and dispatcher
     * provider.
     */
    private BoardingStationsViewModel.BoardingStationsViewModelFactory boardingStationsViewModelFactory(
        ) {
      return new BoardingStationsViewModel.BoardingStationsViewModelFactory(getDepartmentUseCase(), getStationUseCase(), getDepartmentStationsUseCase(), departmentSelectionUseCase(), setStationUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(BoardingStationsActivity boardingStationsActivity) {
      injectBoardingStationsActivity(boardingStationsActivity);
    }

    /**
     * Only the view-model factory is injected.
     */
    private BoardingStationsActivity injectBoardingStationsActivity(
        BoardingStationsActivity instance) {
      BoardingStationsActivity_MembersInjector.injectViewModelFactory(instance, boardingStationsViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for department onboarding.
  private static final class BoardingDepartmentsActivitySubcomponentImpl implements ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent {
    private final BoardingDepartmentsActivitySubcomponentImpl boardingDepartmentsActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private BoardingDepartmentsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BoardingDepartmentsActivity boardingDepartmentsActivity) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * Department search over the department repository.
     */
    private DepartmentSearchUseCase departmentSearchUseCase() {
      return new DepartmentSearchUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Tv station selection over the analytic domain and tv station repository.
     */
    private TvStationSelectionUseCase tvStationSelectionUseCase() {
      return new TvStationSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * Department selection with its own tv station selection use case.
     */
    private DepartmentSelectionUseCase departmentSelectionUseCase() {
      return new DepartmentSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), tvStationSelectionUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Department-station selection over the department repository.
     */
    private DepartmentStationSelectionUseCase departmentStationSelectionUseCase() {
      return new DepartmentStationSelectionUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Playing check used inside the set-station use case.
     */
    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Live toggle used inside the set-station use case.
     */
    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Same six-input construction as in the stations subcomponent.
     */
    private SetStationUseCase setStationUseCase() {
      return new SetStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), (AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), playerIsPlayingUseCase(), playerToggleLiveUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Six inputs; each call rebuilds the whole use-case tree.
     */
    private BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory boardingDepartmentViewModelFactory() {
      return new BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory(departmentSearchUseCase(), departmentSelectionUseCase(), departmentStationSelectionUseCase(), setStationUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(BoardingDepartmentsActivity boardingDepartmentsActivity) {
      injectBoardingDepartmentsActivity(boardingDepartmentsActivity);
    }

    /**
     * Only the view-model factory is injected.
     */
    private BoardingDepartmentsActivity injectBoardingDepartmentsActivity(
        BoardingDepartmentsActivity instance) {
      BoardingDepartmentsActivity_MembersInjector.injectViewModelFactory(instance, boardingDepartmentViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for the welcome onboarding screen.
  private static final class WelcomeBoardingActivitySubcomponentImpl implements ActivityModule_BindWelcomeBoardingActivity.WelcomeBoardingActivitySubcomponent {
    private final WelcomeBoardingActivitySubcomponentImpl welcomeBoardingActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private WelcomeBoardingActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WelcomeBoardingActivity welcomeBoardingActivity) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * App-start change reporting over the crashlytics repository.
     */
    private CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase() {
      return new CrashlyticsAppStartChangeUseCase((CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Playing check used by the set-station use case.
     */
    private PlayerIsPlayingUseCase playerIsPlayingUseCase() {
      return new PlayerIsPlayingUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Live toggle used by the set-station use case.
     */
    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Set-station use case with its own player use cases.
     */
    private SetStationUseCase setStationUseCase() {
      return new SetStationUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), (AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), playerIsPlayingUseCase(), playerToggleLiveUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Tv station selection used inside department selection.
     */
    private TvStationSelectionUseCase tvStationSelectionUseCase() {
      return new TvStationSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * Department selection with its own tv station selection.
     */
    private DepartmentSelectionUseCase departmentSelectionUseCase() {
      return new DepartmentSelectionUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), tvStationSelectionUseCase(), (CrashlyticsRepository) applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * Nests the set-station and department-selection use cases, so one migration use case owns its
     * own player and tv-station use case objects, all over shared singletons.
     */
    private MigrateLegacyUserUseCase migrateLegacyUserUseCase() {
      return new MigrateLegacyUserUseCase((StationRepository) applicationComponent.provideStationRepositoryProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get(), setStationUseCase(), departmentSelectionUseCase());
    }

    /**
     * Department-selected check over the department repository.
     */
    private IsDepartmentSelectedUseCase isDepartmentSelectedUseCase() {
      return new IsDepartmentSelectedUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Tv-station-selected check over the tv station repository.
     */
    private IsTvStationSelectedUseCase isTvStationSelectedUseCase() {
      return new IsTvStationSelectedUseCase((TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * Station-selected check over the station domain.
     */
    private IsStationSelectedUseCase isStationSelectedUseCase() {
      return new IsStationSelectedUseCase((StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    /**
     * Six inputs: migration, three selection checks, the display binding and the dispatcher
     * provider.
     */
    private WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory welcomeBoardingViewModelFactory(
        ) {
      return new WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory(migrateLegacyUserUseCase(), isDepartmentSelectedUseCase(), isTvStationSelectedUseCase(), isStationSelectedUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(WelcomeBoardingActivity welcomeBoardingActivity) {
      injectWelcomeBoardingActivity(welcomeBoardingActivity);
    }

    /**
     * The crashlytics use case is set on the activity separately from the factory.
     */
    private WelcomeBoardingActivity injectWelcomeBoardingActivity(
        WelcomeBoardingActivity instance) {
      WelcomeBoardingActivity_MembersInjector.injectCrashlyticsAppStartChangeUseCase(instance, crashlyticsAppStartChangeUseCase());
      WelcomeBoardingActivity_MembersInjector.injectViewModelFactory(instance, welcomeBoardingViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for the sudoku winner screen.
  private static final class SudokuWinnerActivitySubcomponentImpl implements ActivityModule_BindSudokuWinnerActivity.SudokuWinnerActivitySubcomponent {
    private final SudokuWinnerActivitySubcomponentImpl sudokuWinnerActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private SudokuWinnerActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuWinnerActivity sudokuWinnerActivity) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * The factory needs only the memoized Context.
     */
    private SudokuWinnerViewModel.SudokuWinnerViewModelFactory sudokuWinnerViewModelFactory() {
      return new SudokuWinnerViewModel.SudokuWinnerViewModelFactory((Context) applicationComponent.provideContextProvider.get());
    }

    @Override
    public void inject(SudokuWinnerActivity sudokuWinnerActivity) {
      injectSudokuWinnerActivity(sudokuWinnerActivity);
    }

    /**
     * Only the view-model factory is set.
     */
    private SudokuWinnerActivity injectSudokuWinnerActivity(SudokuWinnerActivity instance) {
      SudokuWinnerActivity_MembersInjector.injectSudokuViewModel(instance, sudokuWinnerViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for a sudoku game. Five use cases share the sudoku domain and one
  // uses the resolver domain.
  private static final class SudokuGameActivitySubcomponentImpl implements ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent {
    private final SudokuGameActivitySubcomponentImpl sudokuGameActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private SudokuGameActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SudokuGameActivity sudokuGameActivity) {
      this.applicationComponent = applicationComponent;


    }

    /**
     * Starts a new game through the sudoku domain.
     */
    private StartNewSudokuGameUseCase startNewSudokuGameUseCase() {
      return new StartNewSudokuGameUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * Resumes a game through the same domain the lobby uses.
     */
    private ResumeSudokuGameUseCase resumeSudokuGameUseCase() {
      return new ResumeSudokuGameUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * Saves a game through the sudoku domain.
     */
    private SaveSudokuGameUseCase saveSudokuGameUseCase() {
      return new SaveSudokuGameUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * Error check through the sudoku domain.
     */
    private CheckSudokuErrorsUseCase checkSudokuErrorsUseCase() {
      return new CheckSudokuErrorsUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * Victory check through the sudoku domain.
     */
    private CheckSudokuGameVictoryUseCase checkSudokuGameVictoryUseCase() {
      return new CheckSudokuGameVictoryUseCase(
          this.applicationComponent.provideSudokuDomainProvider.get());
    }

    /**
     * The only use case here that goes through the resolver domain instead of the sudoku domain.
     */
    private ResolveGridUseCase resolveGridUseCase() {
      return new ResolveGridUseCase(
          this.applicationComponent.provideResolverDomainProvider.get());
    }

    /**
     * Eight inputs, including click tracking from the parent's helper.
     */
    private SudokuGameViewModel.SudokuGameViewModelFactory sudokuGameViewModelFactory() {
      return new SudokuGameViewModel.SudokuGameViewModelFactory(startNewSudokuGameUseCase(), resumeSudokuGameUseCase(), saveSudokuGameUseCase(), checkSudokuErrorsUseCase(), checkSudokuGameVictoryUseCase(), resolveGridUseCase(), this.applicationComponent.trackClickUseCase(), this.applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(SudokuGameActivity sudokuGameActivity) {
      injectSudokuGameActivity(sudokuGameActivity);
    }

    /**
     * Only the view-model factory is set.
     */
    private SudokuGameActivity injectSudokuGameActivity(
        SudokuGameActivity instance) {
      SudokuGameActivity_MembersInjector.injectSudokuViewModel(instance, sudokuGameViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for the standby screen.
  private static final class StandbyActivitySubcomponentImpl implements ActivityModule_BindStandbyActivity.StandbyActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final StandbyActivitySubcomponentImpl standbyActivitySubcomponentImpl;

    /**
     * Reads standby data through the standby domain.
     */
    private GetStandbyUseCase getStandbyUseCase() {
      return new GetStandbyUseCase(this.applicationComponent.provideStandbyDomainProvider.get());
    }

    /**
     * Updates standby data through the same domain.
     */
    private UpdateStandbyUseCase updateStandbyUseCase() {
      return new UpdateStandbyUseCase(this.applicationComponent.provideStandbyDomainProvider.get());
    }

    /**
     * Three inputs: get and update use cases and the display binding.
     */
    private StandbyViewModel.StandbyViewModelFactory standbyViewModelFactory() {
      return new StandbyViewModel.StandbyViewModelFactory(getStandbyUseCase(), updateStandbyUseCase(), this.applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    private StandbyActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        StandbyActivity standbyActivity) {
      this.standbyActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(StandbyActivity standbyActivity) {
      injectStandbyActivity(standbyActivity);
    }

    /**
     * Only the view-model factory is set.
     */
    private StandbyActivity injectStandbyActivity(StandbyActivity instance) {
      StandbyActivity_MembersInjector.injectStandbyViewModelFactory(instance, standbyViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent whose only injection is the shared display binding.
  private static final class SettingsActivitySubcomponentImpl implements ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl;

    private SettingsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SettingsActivity settingsActivity) {
      this.settingsActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * Receives the same binding every other screen uses.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectScreenDisplayBinding(instance, this.applicationComponent.provideScreenDisplayBindingProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent that passes along the memoized alarms factory.
  private static final class AlarmsActivitySubcomponentImpl implements ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final AlarmsActivitySubcomponentImpl alarmsActivitySubcomponentImpl;

    private AlarmsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AlarmsActivity alarmsActivity) {
      this.alarmsActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(AlarmsActivity alarmsActivity) {
      injectAlarmsActivity(alarmsActivity);
    }

    /**
     * All AlarmsActivity instances share one view-model factory, and through it one AlarmsUseCase.
     */
    private AlarmsActivity injectAlarmsActivity(AlarmsActivity instance) {
      AlarmsActivity_MembersInjector.injectViewModelFactory(instance, this.applicationComponent.provideAlarmsViewViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for accessibility settings.
  private static final class AccessibilityActivitySubcomponentImpl implements ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final AccessibilityActivitySubcomponentImpl accessibilityActivitySubcomponentImpl;

    /**
     * Builds a new RemoteConfigUseCase each call, together with the dispatcher provider.
     */
    private AccessibilityViewModel.AccessibilityViewModelFactory accessibilityViewModelFactory(
        ) {
      return new AccessibilityViewModel.AccessibilityViewModelFactory(this.applicationComponent.remoteConfigUseCase(), this.applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    private AccessibilityActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        AccessibilityActivity accessibilityActivity) {
      this.accessibilityActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(AccessibilityActivity accessibilityActivity) {
      injectAccessibilityActivity(accessibilityActivity);
    }

    /**
     * Sets the display binding and a new view-model factory.
     */
    private AccessibilityActivity injectAccessibilityActivity(
        AccessibilityActivity instance) {
      AccessibilityActivity_MembersInjector.injectScreenDisplayBinding(instance, this.applicationComponent.provideScreenDisplayBindingProvider.get());
      AccessibilityActivity_MembersInjector.injectFactory(instance, accessibilityViewModelFactory());
      return instance;
    }
  }

  // Per-activity subcomponent for the credits screen.
  private static final class CreditsActivitySubcomponentImpl implements ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final CreditsActivitySubcomponentImpl creditsActivitySubcomponentImpl;

    /**
     * Click tracking for the legal notice over the analytic domain.
     */
    private LegalNoticeClickUseCase legalNoticeClickUseCase() {
      return new LegalNoticeClickUseCase(this.applicationComponent.provideAnalyticDomainProvider.get());
    }

    private CreditsActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        CreditsActivity creditsActivity) {
      this.creditsActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(CreditsActivity creditsActivity) {
      injectCreditsActivity(creditsActivity);
    }

    /**
     * Sets the display binding and the legal notice use case.
     */
    private CreditsActivity injectCreditsActivity(CreditsActivity instance) {
      CreditsActivity_MembersInjector.injectScreenDisplayBinding(instance, this.applicationComponent.provideScreenDisplayBindingProvider.get());
      CreditsActivity_MembersInjector.injectLegalNoticeClickUseCase(instance, legalNoticeClickUseCase());
      return instance;
    }
  }

  // Per-activity subcomponent for the main screen. It builds the largest activity-level graph.
  private static final class MainActivitySubcomponentImpl implements ActivityModule_BindMainActivity.MainActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Each call yields a new use case, so the app-link and deep-link handlers below each hold
     * their own.
     */
    private CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase() {
      return new CrashlyticsAppStartChangeUseCase(this.applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * App-link handling over the app-link domain with its own crashlytics use case.
     */
    private HandleAppLinkUseCase handleAppLinkUseCase() {
      return new HandleAppLinkUseCase(this.applicationComponent.provideAppLinkDomainProvider.get(), crashlyticsAppStartChangeUseCase());
    }

    /**
     * Deep-link handling over the deep-link domain with its own crashlytics use case.
     */
    private HandleDeepLinkUseCase handleDeepLinkUseCase() {
      return new HandleDeepLinkUseCase(this.applicationComponent.provideDeepLinkDomainProvider.get(), crashlyticsAppStartChangeUseCase());
    }

    /**
     * Starts ads through the shared ad domain.
     */
    private StartAdUsecase startAdUsecase() {
      return new StartAdUsecase(this.applicationComponent.providAdDomainProvider.get());
    }

    /**
     * Region-selected check over the regions repository.
     */
    private IsRegionSelectedUseCase isRegionSelectedUseCase() {
      return new IsRegionSelectedUseCase(this.applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * Pauses ads through the ad domain.
     */
    private PauseAdUsecase pauseAdUsecase() {
      return new PauseAdUsecase(this.applicationComponent.providAdDomainProvider.get());
    }

    /**
     * Share intent over the share domain.
     */
    private GetShareIntentUseCase getShareIntentUseCase() {
      return new GetShareIntentUseCase(this.applicationComponent.provideShareDomainProvider.get());
    }

    /**
     * Created empty, then given the connectivity domain.
     */
    private GetConnectivityUseCase getConnectivityUseCase() {
      return injectGetConnectivityUseCase(GetConnectivityUseCase_Factory.newInstance());
    }

    /**
     * Ad status over the ad domain.
     */
    private GetAdStatusUsecase getAdStatusUsecase() {
      return new GetAdStatusUsecase(this.applicationComponent.providAdDomainProvider.get());
    }

    /**
     * Player state tracking over the analytic domain.
     */
    private StartPlayerStateTracking startPlayerStateTracking() {
      return new StartPlayerStateTracking(this.applicationComponent.provideAnalyticDomainProvider.get());
    }

    /**
     * Player tracking over KirbyDomain.
     */
    private StartKirbyPlayerTracking startKirbyPlayerTracking() {
      return new StartKirbyPlayerTracking(this.applicationComponent.provideKirbyDomainProvider.get());
    }

    /**
     * Push opt-in tracking over the analytic domain.
     */
    private TrackPushNotificationOptInUseCase trackPushNotificationOptInUseCase() {
      return new TrackPushNotificationOptInUseCase(this.applicationComponent.provideAnalyticDomainProvider.get());
    }

    /**
     * Favorites listing used by the tracking use case below.
     */
    private GetAllFavoritesUseCase getAllFavoritesUseCase() {
      return new GetAllFavoritesUseCase(this.applicationComponent.provideFavoriteRepositoryProvider.get());
    }

    /**
     * Favorite-shows tracking with a locally built listing.
     */
    private TrackFavoriteShowsUseCase trackFavoriteShowsUseCase() {
      return new TrackFavoriteShowsUseCase(this.applicationComponent.provideAnalyticDomainProvider.get(), this.applicationComponent.provideActualityDomainProvider.get(), getAllFavoritesUseCase());
    }

    /**
     * Selected regions used by region tracking below.
     */
    private GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase() {
      return new GetListOfSelectedRegionsUseCase(this.applicationComponent.provideRegionsRepositoryProvider.get());
    }

    /**
     * Region tracking with its own selected-regions use case.
     */
    private TrackRegionsUseCase trackRegionsUseCase() {
      return new TrackRegionsUseCase(this.applicationComponent.provideAnalyticDomainProvider.get(), getListOfSelectedRegionsUseCase());
    }

    /**
     * Fifteen arguments in a fixed order; all thirteen use cases are rebuilt on each call.
     */
    private MainViewModel.MainViewModelFactory mainViewModelFactory() {
      return new MainViewModel.MainViewModelFactory(this.applicationComponent.provideContextProvider.get(), this.applicationComponent.provideScreenDisplayBindingProvider.get(), handleAppLinkUseCase(), handleDeepLinkUseCase(), startAdUsecase(), isRegionSelectedUseCase(), pauseAdUsecase(), getShareIntentUseCase(), getConnectivityUseCase(), getAdStatusUsecase(), startPlayerStateTracking(), startKirbyPlayerTracking(), trackPushNotificationOptInUseCase(), trackFavoriteShowsUseCase(), trackRegionsUseCase());
    }

    /**
     * Playback state over the player domain.
     */
    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase(this.applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Station lookup over the station domain.
     */
    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase(this.applicationComponent.provideStationDomainProvider.get());
    }

    private MainActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MainActivity mainActivity) {
      this.mainActivitySubcomponentImpl = this;
      this.applicationComponent = applicationComponent;

    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Single field injection of the shared connectivity domain.
     */
    private GetConnectivityUseCase injectGetConnectivityUseCase(
        GetConnectivityUseCase instance) {
      GetConnectivityUseCase_MembersInjector.injectConnectivityDomain(instance, this.applicationComponent.provideConnectivityDomainProvider.get());
      return instance;
    }

    /**
     * Eleven setters. The player domain is handed over directly as well as through a
     * playback-state use case.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainViewModelFactory(instance, mainViewModelFactory());
      // DoubleCheck.lazy delays resolving the Tracker until the activity first calls get(). The
      // shared memoized instance is returned then, so injection itself does not build it.
      MainActivity_MembersInjector.injectTracker(instance, DoubleCheck.lazy(applicationComponent.provideTrackerProvider));
      // Calls the bleu module method directly on each MainActivity injection. Whatever fragment it
      // returns is not cached by this component.
      MainActivity_MembersInjector.injectForYouOnboardingFragment(instance, BleuModule_ProvideForYouOnboardingFragmentFactory.provideForYouOnboardingFragment(applicationComponent.bleuModule));
      // Same pattern as the onboarding fragment above: a direct module call per injection.
      MainActivity_MembersInjector.injectReplayFragment(instance, BleuModule_ProvideReplayViewPagerFragmentFactory.provideReplayViewPagerFragment(applicationComponent.bleuModule));
      // Goes through the parent's rfRating(), which calls the module with the shared Context.
      MainActivity_MembersInjector.injectRfRating(instance, applicationComponent.rfRating());
      MainActivity_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      MainActivity_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      MainActivity_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      MainActivity_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      MainActivity_MembersInjector.injectPlayerDomain(instance, applicationComponent.providePlayerDomainProvider.get());
      return instance;
    }
  }

  // Per-activity subcomponent for the dispatcher screen.
  private static final class DispatcherActivitySubcomponentImpl implements ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent {
    private final DispatcherActivitySubcomponentImpl dispatcherActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private DispatcherActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        DispatcherActivity dispatcherActivity) {
      this.applicationComponent = applicationComponent;

    }


    /**
     * Department-selected check over the department repository.
     */
    private IsDepartmentSelectedUseCase isDepartmentSelectedUseCase() {
      return new IsDepartmentSelectedUseCase(applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * Five inputs: the raw Application, the shared Didomi and RGPD manager, the launch-count use
     * case and the dispatcher provider.
     */
    private DispatcherViewModel.DispatcherViewModelFactory dispatcherViewModelFactory() {
      return new DispatcherViewModel.DispatcherViewModelFactory(applicationComponent.application, applicationComponent.provideDidomiProvider.get(), applicationComponent.provideRgpdRepositoryProvider.get(), increaseAppLaunchCountUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * Composes the app-launch repository with a crashlytics use case built just below.
     */
    private IncreaseAppLaunchCountUseCase increaseAppLaunchCountUseCase() {
      return new IncreaseAppLaunchCountUseCase(applicationComponent.provideAppLaunchRepositoryProvider.get(), crashlyticsAppLaunchCountChangedUseCase());
    }

    /**
     * Launch-count change reporting over the crashlytics repository.
     */
    private CrashlyticsAppLaunchCountChangedUseCase crashlyticsAppLaunchCountChangedUseCase() {
      return new CrashlyticsAppLaunchCountChangedUseCase(applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    /**
     * App-start change reporting over the crashlytics repository.
     */
    private CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase() {
      return new CrashlyticsAppStartChangeUseCase(applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    @Override
    public void inject(DispatcherActivity dispatcherActivity) {
      injectDispatcherActivity(dispatcherActivity);
    }

    /**
     * Six setters; Didomi goes both to the activity and, through the factory, to the view model.
     */
    private DispatcherActivity injectDispatcherActivity(DispatcherActivity instance) {
      // The setter injectIsStationSelectedUseCase receives the IsDepartmentSelectedUseCase built
      // above, backed by the department repository.
      DispatcherActivity_MembersInjector.injectIsStationSelectedUseCase(instance, isDepartmentSelectedUseCase());
      DispatcherActivity_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      DispatcherActivity_MembersInjector.injectDidomi(instance, applicationComponent.provideDidomiProvider.get());
      DispatcherActivity_MembersInjector.injectDispatcherViewModelFactory(instance, dispatcherViewModelFactory());
      DispatcherActivity_MembersInjector.injectCrashlyticsAppStartChangeUseCase(instance, crashlyticsAppStartChangeUseCase());
      DispatcherActivity_MembersInjector.injectDispatcherProvider(instance, applicationComponent.provideCoroutineDispatcherProvider.get());
      return instance;
    }
  }

  // Stateless apart from the component reference, which is why the anonymous providers can make a
  // new factory per get(). create() rejects a null service with NullPointerException through
  // Preconditions.checkNotNull, then returns a new subcomponent.
  private static final class BleuPlayerServiceSubcomponentFactory implements ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private BleuPlayerServiceSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent create(
        BleuPlayerService bleuPlayerService) {
      Preconditions.checkNotNull(bleuPlayerService);
      return new BleuPlayerServiceSubcomponentImpl(applicationComponent, bleuPlayerService);
    }
  }

  // Factory for the receiver subcomponent. A null receiver fails the check before any subcomponent
  // is made.
  private static final class AppAlarmCallbackReceiverSubcomponentFactory implements ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private AppAlarmCallbackReceiverSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent create(
        AppAlarmCallbackReceiver appAlarmCallbackReceiver) {
      Preconditions.checkNotNull(appAlarmCallbackReceiver);
      return new AppAlarmCallbackReceiverSubcomponentImpl(applicationComponent, appAlarmCallbackReceiver);
    }
  }

  // Factory for article details. Every create() yields an independent subcomponent.
  private static final class ArticleDetailsFragmentSubcomponentFactory implements FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ArticleDetailsFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent create(
        ArticleDetailsFragment articleDetailsFragment) {
      Preconditions.checkNotNull(articleDetailsFragment);
      return new ArticleDetailsFragmentSubcomponentImpl(applicationComponent, articleDetailsFragment);
    }
  }

  // Factory for the event list subcomponent.
  private static final class EventListFragmentSubcomponentFactory implements FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private EventListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindEventListFragment.EventListFragmentSubcomponent create(
        EventListFragment eventListFragment) {
      Preconditions.checkNotNull(eventListFragment);
      return new EventListFragmentSubcomponentImpl(applicationComponent, eventListFragment);
    }
  }

  // Factory for the sudoku lobby subcomponent.
  private static final class SudokuLobbyFragmentSubcomponentFactory implements FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SudokuLobbyFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent create(
        SudokuLobbyFragment sudokuLobbyFragment) {
      Preconditions.checkNotNull(sudokuLobbyFragment);
      return new SudokuLobbyFragmentSubcomponentImpl(applicationComponent, sudokuLobbyFragment);
    }
  }

  // Factory for the horoscope list subcomponent.
  private static final class HoroscopeListFragmentSubcomponentFactory implements FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private HoroscopeListFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent create(
        HoroscopeListFragment horoscopeListFragment) {
      Preconditions.checkNotNull(horoscopeListFragment);
      return new HoroscopeListFragmentSubcomponentImpl(applicationComponent, horoscopeListFragment);
    }
  }

  // Factory for the horoscope page subcomponent.
  private static final class HoroscopeFragmentSubcomponentFactory implements FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private HoroscopeFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent create(
        HoroscopeFragment horoscopeFragment) {
      Preconditions.checkNotNull(horoscopeFragment);
      return new HoroscopeFragmentSubcomponentImpl(applicationComponent, horoscopeFragment);
    }
  }

  // Factory for the favorite new-episodes subcomponent.
  private static final class FavoriteNewEpisodesFragmentSubcomponentFactory implements FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FavoriteNewEpisodesFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent create(
        FavoriteNewEpisodesFragment favoriteNewEpisodesFragment) {
      Preconditions.checkNotNull(favoriteNewEpisodesFragment);
      return new FavoriteNewEpisodesFragmentSubcomponentImpl(applicationComponent, favoriteNewEpisodesFragment);
    }
  }

  // Factory for the podcast list subcomponent.
  private static final class PodcastsListFragmentSubcomponentFactory implements FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private PodcastsListFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent create(
        PodcastsListFragment podcastsListFragment) {
      Preconditions.checkNotNull(podcastsListFragment);
      return new PodcastsListFragmentSubcomponentImpl(applicationComponent, podcastsListFragment);
    }
  }

  // Factory for the favorites subcomponent.
  private static final class FavoritesFragmentSubcomponentFactory implements FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FavoritesFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent create(
        FavoritesFragment favoritesFragment) {
      Preconditions.checkNotNull(favoritesFragment);
      return new FavoritesFragmentSubcomponentImpl(applicationComponent, favoritesFragment);
    }
  }

  // Factory for the local actualities subcomponent.
  private static final class LocalActualitiesFragmentSubcomponentFactory implements FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private LocalActualitiesFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent create(
        LocalActualitiesFragment localActualitiesFragment) {
      Preconditions.checkNotNull(localActualitiesFragment);
      return new LocalActualitiesFragmentSubcomponentImpl(applicationComponent, localActualitiesFragment);
    }
  }

  // Factory for the weather detail subcomponent.
  private static final class WeatherDetailFragmentSubcomponentFactory implements FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private WeatherDetailFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent create(
        WeatherDetailFragment weatherDetailFragment) {
      Preconditions.checkNotNull(weatherDetailFragment);
      return new WeatherDetailFragmentSubcomponentImpl(applicationComponent, weatherDetailFragment);
    }
  }

  // Factory for DailyMotionVideoActivity. The subcomponent it returns injects nothing, but the
  // null check still applies.
  private static final class DailyMotionVideoActivitySubcomponentFactory implements FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private DailyMotionVideoActivitySubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent create(
        DailyMotionVideoActivity dailyMotionVideoActivity) {
      Preconditions.checkNotNull(dailyMotionVideoActivity);
      return new DailyMotionVideoActivitySubcomponentImpl(applicationComponent, dailyMotionVideoActivity);
    }
  }

  // Factory for the by-region list subcomponent.
  private static final class ForYouListFragmentSubcomponentFactory implements FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ForYouListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent create(
        ForYouListFragment forYouListFragment) {
      Preconditions.checkNotNull(forYouListFragment);
      return new ForYouListFragmentSubcomponentImpl(applicationComponent, forYouListFragment);
    }
  }

  // Factory for the region selection subcomponent.
  private static final class ForYouRegionsFragmentSubcomponentFactory implements FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ForYouRegionsFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent create(
        ForYouRegionsFragment forYouRegionsFragment) {
      Preconditions.checkNotNull(forYouRegionsFragment);
      return new ForYouRegionsFragmentSubcomponentImpl(applicationComponent, forYouRegionsFragment);
    }
  }

  // Factory for the regional onboarding subcomponent.
  private static final class ForYouOnboardingFragmentSubcomponentFactory implements FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ForYouOnboardingFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent create(
        ForYouOnboardingFragment forYouOnboardingFragment) {
      Preconditions.checkNotNull(forYouOnboardingFragment);
      return new ForYouOnboardingFragmentSubcomponentImpl(applicationComponent, forYouOnboardingFragment);
    }
  }

  // Factory for the folder web view subcomponent.
  private static final class FolderWebViewFragmentSubcomponentFactory implements FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FolderWebViewFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent create(
        FolderWebViewFragment folderWebViewFragment) {
      Preconditions.checkNotNull(folderWebViewFragment);
      return new FolderWebViewFragmentSubcomponentImpl(applicationComponent, folderWebViewFragment);
    }
  }
}
