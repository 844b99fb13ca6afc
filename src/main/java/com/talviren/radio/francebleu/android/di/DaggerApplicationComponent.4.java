package com.talviren.radio.francebleu.android.di;

import android.app.Application;
import com.talviren.radio.francebleu.android.di.modules.BleuModule;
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
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserActualityMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserArticleMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserDiffusionMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserEmbedMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserStepMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataMapperModule_ProvideCruiserTaxonomyMapperFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideAppLaunchDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvidePreferencesDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideRxCruiserFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideRxCruiserLiveFactory;
import com.talviren.radio.francebleu.android.di.modules.DataModule_ProvideStationDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.DatastoreModule;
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
import com.talviren.radio.francebleu.android.di.modules.DomainModule;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideActualityDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideAnalyticDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideAppLinkDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideDeepLinkDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideEmbedDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideKirbyDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideLiveMetadataDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvidePlayerDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.DomainModule_ProvideStationDomainFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideActualityDataRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideAppLaunchRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideCrashlyticsRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideDepartmentRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideEmbedDataRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory;
import com.talviren.radio.francebleu.android.di.modules.RepositoryModule_ProvideStationRepositoryFactory;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindAccessibilityActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindAlarmsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindBoardingDepartmentsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindBoardingStationsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindCreditsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindDispatcherActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindMainActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSettingsActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindStandbyActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuGameActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindSudokuWinnerActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindWelcomeBoardingActivity;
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
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindReplayFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSettingsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindShowFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindShowsSearchFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSudokuLobbyFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindWeatherDetailFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.ReceiverModule_BindAppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.di.modules.bind.ServiceModule_BindBleuPlayerService;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository;
import com.talviren.radio.francebleu.android.domain.ads.AdConfig;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackGeolocalizedViewScreenUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackViewScreenUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase;
import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Application-wide component. Every provide* provider in initialize is wrapped in DoubleCheck, so
 * each of those bindings yields one shared instance for the lifetime of this component. The bare
 * *_Factory providers are left unwrapped. The 42 subcomponent factory providers build a fresh
 * factory on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActivityModule_BindAccessibilityActivity.AccessibilityActivitySubcomponent.Factory>
      accessibilityActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindAlarmsActivity.AlarmsActivitySubcomponent.Factory>
      alarmsActivitySubcomponentFactoryProvider;

  private Provider<ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory>
      appAlarmCallbackReceiverSubcomponentFactoryProvider;

  /**
   * Holds the Application passed to initialize, wrapped by InstanceFactory. Every get() returns
   * that same object, and a null application is rejected when the wrapper is created.
   */
  private Provider<Application> applicationProvider;

  private Provider<FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory>
      articleDetailsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindArticleFragment.ArticleFragmentSubcomponent.Factory>
      articleFragmentSubcomponentFactoryProvider;

  private Provider<ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory>
      bleuPlayerServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindBoardingDepartmentsActivity.BoardingDepartmentsActivitySubcomponent.Factory>
      boardingDepartmentsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindBoardingStationsActivity.BoardingStationsActivitySubcomponent.Factory>
      boardingStationsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindCreditsActivity.CreditsActivitySubcomponent.Factory>
      creditsActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent.Factory>
      dailyMotionVideoActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindDiffusionFragment.DiffusionFragmentSubcomponent.Factory>
      diffusionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory>
      dispatcherActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindEventListFragment.EventListFragmentSubcomponent.Factory>
      eventListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent.Factory>
      favoriteNewEpisodesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent.Factory>
      favoritesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderFragment.FolderFragmentSubcomponent.Factory>
      folderFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderViewPagerFragment.FolderViewPagerFragmentSubcomponent.Factory>
      folderViewPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindFolderWebViewFragment.FolderWebViewFragmentSubcomponent.Factory>
      folderWebViewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent.Factory>
      forYouFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouListFragment.ForYouListFragmentSubcomponent.Factory>
      forYouListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouOnboardingFragment.ForYouOnboardingFragmentSubcomponent.Factory>
      forYouOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent.Factory>
      forYouRegionsFragmentSubcomponentFactoryProvider;

  /**
   * Not wrapped in DoubleCheck. Each get() builds a new use case, although the app-link domain
   * behind it is a single shared instance.
   */
  private Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider;

  /**
   * Unscoped like the app-link use case. Each get() builds a new instance over the single
   * deep-link domain.
   */
  private Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider;

  private Provider<FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent.Factory>
      horoscopeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindHoroscopeListFragment.HoroscopeListFragmentSubcomponent.Factory>
      horoscopeListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindLiveFragment.LiveFragmentSubcomponent.Factory>
      liveFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent.Factory>
      localActualitiesFragmentSubcomponentFactoryProvider;

  /**
   * Assigned in initialize through the local actualityDataRepositoryProvider alias, so the field
   * and the alias are the same DoubleCheck object.
   */
  private Provider<ActualityRepository> provideActualityDataRepositoryProvider;

  /**
   * Single AdConfig instance. The same provider object is handed to the RGPD repository.
   */
  private Provider<AdConfig> provideAdConfigProvider;

  // Wires the Android subcomponent factories, then the application-scoped providers in dependency order.
  private void initialize(BleuModule bleuModule, DomainModule domainModule, DataModule dataModule,
      DatastoreModule datastoreModule, RepositoryModule repositoryModule, DataMapperModule dataMapperModule,
      Application application) {
    // Each Android entry point gets its own lazy provider: 12 activities, 28 fragment bindings, 1
    // receiver and 1 service, 42 in total. Nothing is constructed here. Each get() returns a new
    // factory that carries this component, so these factories are never shared between injections.
    dispatcherActivitySubcomponentFactoryProvider =
        new Provider<ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory>() {
          @Override
          public ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent.Factory get() {
            return new DispatcherActivitySubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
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
    appAlarmCallbackReceiverSubcomponentFactoryProvider =
        new Provider<ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory>() {
          @Override
          public ReceiverModule_BindAppAlarmCallbackReceiver.AppAlarmCallbackReceiverSubcomponent.Factory get() {
            return new AppAlarmCallbackReceiverSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    bleuPlayerServiceSubcomponentFactoryProvider =
        new Provider<ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory>() {
          @Override
          public ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory get() {
            return new BleuPlayerServiceSubcomponentFactory(DaggerApplicationComponent.this.applicationComponent);
          }
        };
    // One display-binding instance is shared by the navigation trackers manager and the main
    // navigator. Both must be created from this same field, which is why it is assigned before
    // either of them.
    provideScreenDisplayBindingProvider =
        DoubleCheck.provider(BleuModule_ProvideScreenDisplayBindingFactory.create(bleuModule));
    // The application and context providers are created inline here. Every later binding that
    // needs a context reuses provideContextProvider, and the RGPD and media-provider bindings
    // reuse applicationProvider. Both fields must therefore be set before any of those create()
    // calls run. Otherwise a null provider would be captured and only fail on the first get().
    Provider trackerProvider = provideTrackerProvider = DoubleCheck.provider(BleuModule_ProvideTrackerFactory.create(bleuModule,
        provideContextProvider = DoubleCheck.provider(BleuModule_ProvideContextFactory.create(bleuModule,
            applicationProvider = InstanceFactory.create(application)))));
    // Analytic config reads the same context and tracker instances created just above.
    // trackerProvider is only a local alias of provideTrackerProvider.
    provideAnalyticConfigProvider = DoubleCheck.provider(BleuModule_ProvideAnalyticConfigFactory.create(bleuModule,
        provideContextProvider, trackerProvider));
    // A single Gson instance is shared by the preferences, department, TV-station and regions
    // datastores.
    Provider gsonProvider = provideGsonProvider = DoubleCheck.provider(BleuModule_ProvideGsonFactory.create(bleuModule));
    // The preferences datastore must exist before the station, department, app-launch and
    // Crashlytics datastores are built. All four receive this same instance.
    providePreferencesDatastoreProvider = DoubleCheck.provider(DataModule_ProvidePreferencesDatastoreFactory.create(dataModule,
        provideContextProvider, gsonProvider));
    // One RxCruiser instance backs both the station datastore and the cruiser actuality datastore.
    // The live datastore uses a separate RxCruiserLive binding instead.
    Provider rxCruiserProvider = provideRxCruiserProvider =
        DoubleCheck.provider(DataModule_ProvideRxCruiserFactory.create(dataModule));
    // This builds datastore, repository and domain as one nested chain, and keeps each level in
    // its own field. The station repository is reused by the geolocalized tracking use case, and
    // the station datastore by the department repository. Both therefore see the same instances
    // the station domain uses.
    provideStationDomainProvider = DoubleCheck.provider(DomainModule_ProvideStationDomainFactory.create(domainModule,
        provideStationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideStationRepositoryFactory.create(repositoryModule,
            provideStationDatastoreProvider = DoubleCheck.provider(DataModule_ProvideStationDatastoreFactory.create(dataModule,
                provideContextProvider, providePreferencesDatastoreProvider, rxCruiserProvider))))));
    // Live metadata depends on the station domain, so this must stay after the station chain. The
    // live-now datastore sits on a cruiser-live datastore fed by its own RxCruiserLive instance.
    provideLiveMetadataDomainProvider = DoubleCheck.provider(DomainModule_ProvideLiveMetadataDomainFactory.create(domainModule,
        provideLiveNowRepositoryDatastoreProvider = DoubleCheck.provider(RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory.create(repositoryModule,
            provideLiveNowDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideLiveNowDatastoreFactory.create(datastoreModule,
                provideCruiserLiveDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserLiveDatastoreFactory.create(datastoreModule,
                    provideRxCruiserLiveProvider = DoubleCheck.provider(DataModule_ProvideRxCruiserLiveFactory.create(dataModule)))))))),
        provideStationDomainProvider, provideContextProvider));
    // The embed mapper is created inline and reused by the diffusion mapper on the next statement.
    // Article and diffusion mapping therefore share one embed mapper.
    provideCruiserArticleMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserArticleMapperFactory.create(dataMapperModule,
        provideCruiserEmbedMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserEmbedMapperFactory.create(dataMapperModule))));
    provideCruiserDiffusionMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideCruiserDiffusionMapperFactory.create(dataMapperModule,
        provideCruiserEmbedMapperProvider));
    provideCruiserTaxonomyMapperProvider =
        DoubleCheck.provider(DataMapperModule_ProvideCruiserTaxonomyMapperFactory.create(dataMapperModule));
    // The step mapper is kept in a local alias only to be passed to the actuality mapper below.
    // The alias and the field are the same provider.
    Provider cruiserStepMapperProvider = provideCruiserStepMapperProvider =
        DoubleCheck.provider(DataMapperModule_ProvideCruiserStepMapperFactory.create(dataMapperModule));
    // The actuality mapper takes the article, diffusion, taxonomy and step mappers. All four
    // fields must already be assigned, which is why the mapper block comes in this order.
    Provider cruiserActualityMapperProvider = provideCruiserActualityMapperProvider =
        DoubleCheck.provider(DataMapperModule_ProvideCruiserActualityMapperFactory.create(dataMapperModule,
            provideCruiserArticleMapperProvider, provideCruiserDiffusionMapperProvider,
            provideCruiserTaxonomyMapperProvider, cruiserStepMapperProvider));
    // The actuality datastore combines the shared RxCruiser with the single actuality mapper.
    provideCruiserActualityDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCruiserActualityDatastoreFactory.create(datastoreModule,
        provideRxCruiserProvider, cruiserActualityMapperProvider));
    // In-memory actuality cache, one instance for the component's lifetime.
    provideRuntimeCacheActualityDatastoreProvider =
        DoubleCheck.provider(DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory.create(datastoreModule));
    // One in-memory embed cache is shared by the actuality repository and the embed datastore.
    // Embeds cached through one path are seen through the other.
    Provider runtimeCacheEmbedDatastoreProvider = provideRuntimeCacheEmbedDatastoreProvider =
        DoubleCheck.provider(DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory.create(datastoreModule));
    // The actuality repository reads from the network datastore and both runtime caches. It must
    // be assigned before the actuality domain and the geolocalized tracking use case are wired.
    Provider actualityDataRepositoryProvider = provideActualityDataRepositoryProvider =
        DoubleCheck.provider(RepositoryModule_ProvideActualityDataRepositoryFactory.create(repositoryModule,
            provideCruiserActualityDatastoreProvider, provideRuntimeCacheActualityDatastoreProvider,
            runtimeCacheEmbedDatastoreProvider));
    // Actuality domain needs the station domain and the actuality repository, both assigned above.
    provideActualityDomainProvider = DoubleCheck.provider(DomainModule_ProvideActualityDomainFactory.create(domainModule,
        provideStationDomainProvider, actualityDataRepositoryProvider));
    // The embed chain is built inline over the same runtime embed cache instance used by the
    // actuality repository.
    provideEmbedDomainProvider = DoubleCheck.provider(DomainModule_ProvideEmbedDomainFactory.create(domainModule,
        provideEmbedDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEmbedDataRepositoryFactory.create(repositoryModule,
            provideEmbedDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideEmbedDatastoreFactory.create(datastoreModule,
                provideRuntimeCacheEmbedDatastoreProvider))))));
    // Player connector depends only on the context, so its position is constrained only by the
    // context provider.
    providePlayerConnectorProvider = DoubleCheck.provider(BleuModule_ProvidePlayerConnectorFactory.create(bleuModule,
        provideContextProvider));
    // This binding is not wrapped in DoubleCheck, so each get() asks the module for a new value.
    // The cast does not convert anything. The local and provideBleuMediaProviderInterfaceProvider
    // are the same factory object, kept with its concrete type for the player domain.
    BleuModule_ProvideBleuMediaProviderInterfaceFactory bleuMediaProviderInterfaceFactory =
        (BleuModule_ProvideBleuMediaProviderInterfaceFactory) (provideBleuMediaProviderInterfaceProvider =
            BleuModule_ProvideBleuMediaProviderInterfaceFactory.create(bleuModule, applicationProvider));
    // Player domain takes six providers, all assigned above. Moving this statement earlier would
    // hand it null providers that fail only on first use.
    providePlayerDomainProvider = DoubleCheck.provider(DomainModule_ProvidePlayerDomainFactory.create(domainModule,
        provideContextProvider, provideStationDomainProvider, provideLiveMetadataDomainProvider,
        provideActualityDomainProvider, provideEmbedDomainProvider, providePlayerConnectorProvider,
        bleuMediaProviderInterfaceFactory));
    // App-link domain is shared by the analytic domain and the app-link use case. The local alias
    // and the field refer to the same provider.
    Provider appLinkDomainProvider = provideAppLinkDomainProvider =
        DoubleCheck.provider(DomainModule_ProvideAppLinkDomainFactory.create(domainModule, provideContextProvider));
    // The analytic domain is built inline and stored. The view-screen, click and geolocalized
    // tracking use cases are unscoped. Each get() creates a new use case, but all of them use this
    // one analytic domain.
    trackViewScreenUseCaseProvider = TrackViewScreenUseCase_Factory.create(
        provideAnalyticDomainProvider = DoubleCheck.provider(DomainModule_ProvideAnalyticDomainFactory.create(domainModule,
            provideAnalyticConfigProvider, providePlayerDomainProvider, provideStationDomainProvider, appLinkDomainProvider)));
    // Reuses the analytic domain field set on the previous statement.
    trackClickUseCaseProvider = TrackClickUseCase_Factory.create(provideAnalyticDomainProvider);
    // Takes both the station repository and the station domain. These are the same instances held
    // by the station chain.
    trackGeolocalizedViewScreenUseCaseProvider = TrackGeolocalizedViewScreenUseCase_Factory.create(provideAnalyticDomainProvider,
        provideActualityDomainProvider, provideStationRepositoryProvider, provideStationDomainProvider);
    // One coroutine dispatcher provider instance, used here only by the navigation trackers
    // manager.
    Provider coroutineDispatcherProvider = provideCoroutineDispatcherProvider =
        DoubleCheck.provider(BleuModule_ProvideCoroutineDispatcherProviderFactory.create(bleuModule));
    // The manager is a single instance that receives the three unscoped tracking use-case
    // providers. All of them must be assigned before this point.
    provideNavigationTrackersManagerProvider = DoubleCheck.provider(BleuModule_ProvideNavigationTrackersManagerFactory.create(bleuModule,
        provideScreenDisplayBindingProvider, trackViewScreenUseCaseProvider, trackClickUseCaseProvider,
        trackGeolocalizedViewScreenUseCaseProvider, coroutineDispatcherProvider));
    // Crashlytics instance shared with the Crashlytics datastore further down.
    provideCrashlyticsProvider = DoubleCheck.provider(BleuModule_ProvideCrashlyticsFactory.create(bleuModule));
    // Department, TV-station and regions datastores share the single context and Gson instances.
    provideDepartmentDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideDepartmentDatastoreFactory.create(datastoreModule,
        provideContextProvider, provideGsonProvider));
    provideTvStationDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideTvStationDatastoreFactory.create(datastoreModule,
        provideContextProvider, provideGsonProvider));
    Provider regionsDatastoreProvider = provideRegionsDatastoreProvider =
        DoubleCheck.provider(DatastoreModule_ProvideRegionsDatastoreFactory.create(datastoreModule,
            provideContextProvider, provideGsonProvider));
    // The department repository combines its own three datastores with the station datastore and
    // the preferences datastore already used elsewhere. It works over the same stored data as the
    // station and app-launch bindings.
    provideDepartmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDepartmentRepositoryFactory.create(repositoryModule,
        provideDepartmentDatastoreProvider, provideStationDatastoreProvider, provideTvStationDatastoreProvider,
        regionsDatastoreProvider, providePreferencesDatastoreProvider));
    // The deep-link domain is created inline. The use case provider over it is unscoped, so each
    // get() builds a new use case.
    getDeepLinkObservableUseCaseProvider = GetDeepLinkObservableUseCase_Factory.create(
        provideDeepLinkDomainProvider = DoubleCheck.provider(DomainModule_ProvideDeepLinkDomainFactory.create(domainModule,
            provideContextProvider)));
    // The cast only restores the concrete factory type of the value just stored in
    // getAppLinkObservableUseCaseProvider. The main navigator receives that same object.
    GetAppLinkObservableUseCase_Factory getAppLinkObservableUseCaseFactory =
        (GetAppLinkObservableUseCase_Factory) (getAppLinkObservableUseCaseProvider =
            GetAppLinkObservableUseCase_Factory.create(provideAppLinkDomainProvider));
    // The main navigator needs both link use-case providers and the shared display binding. It
    // must follow all three assignments.
    provideMainNavigatorProvider = DoubleCheck.provider(BleuModule_ProvideMainNavigatorFactory.create(bleuModule,
        getDeepLinkObservableUseCaseProvider, getAppLinkObservableUseCaseFactory, provideScreenDisplayBindingProvider));
    provideDidomiProvider = DoubleCheck.provider(BleuModule_ProvideDidomiFactory.create(bleuModule));
    // Depends on the player domain, so this statement must stay after the player domain is wired.
    provideKirbyDomainProvider = DoubleCheck.provider(DomainModule_ProvideKirbyDomainFactory.create(domainModule,
        provideContextProvider, providePlayerDomainProvider));
    // The local alias and provideAdConfigProvider are the same DoubleCheck object.
    Provider adConfigProvider = provideAdConfigProvider =
        DoubleCheck.provider(BleuModule_ProvideAdConfigFactory.create(bleuModule, provideContextProvider));
    // The RGPD repository takes the Application provider directly, not the context binding. It
    // also takes the single Didomi, Kirby-domain and ad-config instances, so it must follow all
    // three.
    provideRgpdRepositoryProvider = DoubleCheck.provider(BleuModule_ProvideRgpdRepositoryFactory.create(bleuModule,
        applicationProvider, provideDidomiProvider, provideKirbyDomainProvider, adConfigProvider));
    // The app-launch datastore is built on the shared preferences datastore, so it must follow
    // that assignment.
    provideAppLaunchRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAppLaunchRepositoryFactory.create(repositoryModule,
        provideAppLaunchDatastoreProvider = DoubleCheck.provider(DataModule_ProvideAppLaunchDatastoreFactory.create(dataModule,
            providePreferencesDatastoreProvider))));
    // The Crashlytics datastore combines the context, the single Crashlytics instance and the
    // preferences datastore, all assigned earlier.
    provideCrashlyticsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCrashlyticsRepositoryFactory.create(repositoryModule,
        provideCrashlyticsDatastoreProvider = DoubleCheck.provider(DatastoreModule_ProvideCrashlyticsDatastoreFactory.create(datastoreModule,
            provideContextProvider, provideCrashlyticsProvider, providePreferencesDatastoreProvider))));
    // Remote config takes no other provider, so no other statement in this method depends on where
    // it sits.
    provideFirebaseRemoteConfigProvider =
        DoubleCheck.provider(BleuModule_ProvideFirebaseRemoteConfigFactory.create(bleuModule));
  }
}
