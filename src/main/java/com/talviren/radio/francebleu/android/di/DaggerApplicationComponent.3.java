package com.talviren.radio.francebleu.android.di;
import android.content.Context;
import com.google.common.collect.ImmutableMap;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideArticleByRegionDataSourceFactoryFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideRfRatingFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDeviceDomainFactory;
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
import com.talviren.radio.francebleu.android.di.modules.bind.ReceiverModule_BindAppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.di.modules.bind.ServiceModule_BindBleuPlayerService;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase;
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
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

import javax.inject.Provider;

/**
 * Application-wide object graph. Each screen, receiver and service gets its own subcomponent
 * factory, kept behind a Provider so the factory is only obtained when that class is injected. The
 * private methods below build a new use case or domain object on every call, while shared
 * dependencies come through get() on the provider fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is typed with its own Factory, which is why the map below casts it. Every field put
   * in that map must be assigned before the map is built, because put() rejects a null value with
   * NullPointerException.
   */
  private Provider<ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent.Factory> accessibilityActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent.Factory> alarmsActivitySubcomponentFactoryProvider;

  private Provider<ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory> appAlarmCallbackReceiverSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory> articleDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent.Factory> articleFragmentSubcomponentFactoryProvider;

  private Provider<ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory> bleuPlayerServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent.Factory> boardingDepartmentsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent.Factory> boardingStationsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent.Factory> creditsActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory> dailyMotionVideoActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent.Factory> diffusionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory> dispatcherActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory> favoriteNewEpisodesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory> favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderFragment.FolderFragmentSubcomponent.Factory> folderFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent.Factory> folderViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory> folderWebViewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent.Factory> forYouFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory> forYouListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory> forYouOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory> forYouRegionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory> horoscopeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory> horoscopeListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindLiveFragment.LiveFragmentSubcomponent.Factory> liveFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory> localActualitiesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindPathFinderFragment.PathFinderFragmentSubcomponent.Factory> pathFinderFragmentSubcomponentFactoryProvider;

  /**
   * Context is taken from this provider each time rfRating() runs rather than being captured once.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Builds the lookup from a concrete Android class to the provider of its injector factory. A new
   * map is built on every call. Only providers are stored, so no subcomponent factory is created
   * just by building the map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // 42 is the number of entries put below: one per bound activity, fragment, receiver and
    // service. It is only a sizing hint, so a wrong number costs a resize rather than a failure,
    // but keep it in step when a screen is added or removed. build() throws
    // IllegalArgumentException if the same class is put twice. The raw (Provider) casts are needed
    // because Java generics do not treat a Provider of a specific Factory as a
    // Provider<AndroidInjector.Factory<?>>. The cast is unchecked, so pairing a class with the
    // wrong provider still compiles and only fails when that entry is used.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(42).put(DispatcherActivity.class, (Provider) dispatcherActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(CreditsActivity.class, (Provider) creditsActivitySubcomponentFactoryProvider).put(AccessibilityActivity.class, (Provider) accessibilityActivitySubcomponentFactoryProvider).put(AlarmsActivity.class, (Provider) alarmsActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(StandbyActivity.class, (Provider) standbyActivitySubcomponentFactoryProvider).put(SudokuGameActivity.class, (Provider) sudokuGameActivitySubcomponentFactoryProvider).put(SudokuWinnerActivity.class, (Provider) sudokuWinnerActivitySubcomponentFactoryProvider).put(WelcomeBoardingActivity.class, (Provider) welcomeBoardingActivitySubcomponentFactoryProvider).put(BoardingDepartmentsActivity.class, (Provider) boardingDepartmentsActivitySubcomponentFactoryProvider).put(BoardingStationsActivity.class, (Provider) boardingStationsActivitySubcomponentFactoryProvider).put(PathFinderFragment.class, (Provider) pathFinderFragmentSubcomponentFactoryProvider).put(LiveFragment.class, (Provider) liveFragmentSubcomponentFactoryProvider).put(ForYouFragment.class, (Provider) forYouFragmentSubcomponentFactoryProvider).put(ReplayFragment.class, (Provider) replayFragmentSubcomponentFactoryProvider).put(ArticleFragment.class, (Provider) articleFragmentSubcomponentFactoryProvider).put(DiffusionFragment.class, (Provider) diffusionFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(ProgramGridViewPagerFragment.class, (Provider) programGridViewPagerFragmentSubcomponentFactoryProvider).put(ProgramGridFragment.class, (Provider) programGridFragmentSubcomponentFactoryProvider).put(ShowFragment.class, (Provider) showFragmentSubcomponentFactoryProvider).put(ShowsSearchFragment.class, (Provider) showsSearchFragmentSubcomponentFactoryProvider).put(FolderViewPagerFragment.class, (Provider) folderViewPagerFragmentSubcomponentFactoryProvider).put(FolderFragment.class, (Provider) folderFragmentSubcomponentFactoryProvider).put(FolderWebViewFragment.class, (Provider) folderWebViewFragmentSubcomponentFactoryProvider).put(ForYouOnboardingFragment.class, (Provider) forYouOnboardingFragmentSubcomponentFactoryProvider).put(ForYouRegionsFragment.class, (Provider) forYouRegionsFragmentSubcomponentFactoryProvider).put(ForYouListFragment.class, (Provider) forYouListFragmentSubcomponentFactoryProvider).put(DailyMotionVideoActivity.class, (Provider) dailyMotionVideoActivitySubcomponentFactoryProvider).put(WeatherDetailFragment.class, (Provider) weatherDetailFragmentSubcomponentFactoryProvider).put(LocalActualitiesFragment.class, (Provider) localActualitiesFragmentSubcomponentFactoryProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentFactoryProvider).put(PodcastsListFragment.class, (Provider) podcastsListFragmentSubcomponentFactoryProvider).put(FavoriteNewEpisodesFragment.class, (Provider) favoriteNewEpisodesFragmentSubcomponentFactoryProvider).put(HoroscopeFragment.class, (Provider) horoscopeFragmentSubcomponentFactoryProvider).put(HoroscopeListFragment.class, (Provider) horoscopeListFragmentSubcomponentFactoryProvider).put(SudokuLobbyFragment.class, (Provider) sudokuLobbyFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) eventListFragmentSubcomponentFactoryProvider).put(ArticleDetailsFragment.class, (Provider) articleDetailsFragmentSubcomponentFactoryProvider).put(AppAlarmCallbackReceiver.class, (Provider) appAlarmCallbackReceiverSubcomponentFactoryProvider).put(BleuPlayerService.class, (Provider) bleuPlayerServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Delegates to the module's provide method with bleuModule and a fresh get() of Context. Nothing
   * is kept here, so each call returns whatever that method returns.
   */
  private RfRating rfRating() {
    return BleuModule_ProvideRfRatingFactory.provideRfRating(bleuModule, provideContextProvider.get());
  }

  /**
   * New use case per call. Only the repository it wraps can be shared, and that depends on how its
   * provider is scoped.
   */
  private RemoteConfigUseCase remoteConfigUseCase() {
    return new RemoteConfigUseCase(provideRemoteConfigRepositoryProvider.get());
  }

  /**
   * Wraps the analytics domain alone. The geolocalized variant below needs three more
   * dependencies.
   */
  private TrackClickUseCase trackClickUseCase() {
    return new TrackClickUseCase(provideAnalyticDomainProvider.get());
  }

  /**
   * Takes the station repository and the station domain as separate arguments, both fetched on
   * every call in this constructor order. Nothing is cached between calls.
   */
  private TrackGeolocalizedViewScreenUseCase trackGeolocalizedViewScreenUseCase() {
    return new TrackGeolocalizedViewScreenUseCase(provideAnalyticDomainProvider.get(), provideActualityDomainProvider.get(), provideStationRepositoryProvider.get(), provideStationDomainProvider.get());
  }

  /**
   * Like rfRating(), this goes through a module provide method, here with domainModule, instead of
   * a constructor. Each call fetches the device repository again.
   */
  private DeviceDomain deviceDomain() {
    return DomainModule_ProvideDeviceDomainFactory.provideDeviceDomain(domainModule, provideDeviceRepositoryProvider.get());
  }

  /**
   * New instance per call over the actuality domain. articleByRegionDataSourceFactory() calls this
   * directly, so it gets its own instance each time.
   */
  private GetArticleByRegionUseCase getArticleByRegionUseCase() {
    return new GetArticleByRegionUseCase(provideActualityDomainProvider.get());
  }

  /**
   * New instance per call. Only the time repository behind it can be shared between callers.
   */
  private GetTimeUseCase getTimeUseCase() {
    return new GetTimeUseCase(provideTimeRepositoryProvider.get());
  }

  /**
   * Each call creates a fresh GetArticleByRegionUseCase and a fresh GetTimeUseCase as arguments.
   * Two data source factories built from separate calls therefore never receive the same use case
   * objects. The coroutine dispatcher comes from its provider.
   */
  private ArticleByRegionDataSourceFactory articleByRegionDataSourceFactory() {
    return BleuModule_ProvideArticleByRegionDataSourceFactoryFactory.provideArticleByRegionDataSourceFactory(bleuModule, getArticleByRegionUseCase(), getTimeUseCase(), provideCoroutineDispatcherProvider.get());
  }

  /**
   * New use case per call over the station domain provider, which is also used by
   * trackGeolocalizedViewScreenUseCase().
   */
  private GetStationUseCase getStationUseCase() {
    return new GetStationUseCase(provideStationDomainProvider.get());
  }

  /**
   * New use case per call. The favorites repository is fetched from its provider each time.
   */
  private GetAllFavoritesUseCase getAllFavoritesUseCase() {
    return new GetAllFavoritesUseCase(provideFavoriteRepositoryProvider.get());
  }

  /**
   * Shares providePlayerDomainProvider with playerTogglePlaylistUseCase(). Whether the two see the
   * same player domain object depends on that provider's scope, not on this method.
   */
  private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
    return new GetPlayerPlaybackStateUseCase(providePlayerDomainProvider.get());
  }

  /**
   * New instance per call over the same player domain provider as the playback state use case
   * above.
   */
  private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
    return new PlayerTogglePlaylistUseCase(providePlayerDomainProvider.get());
  }

}
