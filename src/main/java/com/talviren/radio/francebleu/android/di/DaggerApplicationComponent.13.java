package com.talviren.radio.francebleu.android.di;

import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideForYouOnboardingFragmentFactory;
import com.talviren.radio.francebleu.android.di.modules.BleuModule_ProvideReplayViewPagerFragmentFactory;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindDispatcherActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.ActivityModule_BindMainActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindArticleDetailsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindDailyMotionVideoActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindEventListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFavoriteNewEpisodesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFavoritesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFolderWebViewFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouRegionsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindLocalActualitiesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindPodcastsListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindSudokuLobbyFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindWeatherDetailFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.ReceiverModule_BindAppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.di.modules.bind.ServiceModule_BindBleuPlayerService;
import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppLaunchCountChangedUseCase;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.present.player.BleuPlayerService;
import com.talviren.radio.francebleu.android.present.receiver.AppAlarmCallbackReceiver;
import com.talviren.radio.francebleu.android.present.screen.DispatcherActivity;
import com.talviren.radio.francebleu.android.present.screen.DispatcherActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.DispatcherViewModel;
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment;
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouListFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment;
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity;
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment;
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment;
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionVideoActivity;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * These suppressions only silence build warnings for raw types, unchecked casts, Kotlin-internal
 * access and deprecated calls in the bindings below. They change no runtime behaviour.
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
  // This is a self reference, so that this class and every nested class reach the root bindings
  // through a field of the same name. Every subcomponent and factory below holds this one root
  // instance.
  private final DaggerApplicationComponent applicationComponent = this;

  // This subcomponent injects a MainActivity against the root bindings. It keeps no state of its
  // own besides the root reference, so any sharing between activities comes from the root
  // providers it reads.
  private static final class MainActivitySubcomponentImpl implements ActivityModule_BindMainActivity.MainActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Fills the activity's fields in place and returns the same instance. The view-model factory
     * and the use cases from the local helpers are built anew on every call. Only values read from
     * root providers can be shared with other activities.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainViewModelFactory(instance, mainViewModelFactory());
      // DoubleCheck.lazy holds off the tracker provider until the activity first calls get().
      // Later get() calls return that first value, even from several threads. Passing the
      // provider's get() directly would build the tracker during injection instead.
      MainActivity_MembersInjector.injectTracker(instance, DoubleCheck.lazy(applicationComponent.provideTrackerProvider));
      // This fragment and the replay fragment below are asked for on bleuModule during each
      // injection, not through a cached provider. A recreated activity therefore calls the module
      // again.
      MainActivity_MembersInjector.injectForYouOnboardingFragment(instance, BleuModule_ProvideForYouOnboardingFragmentFactory.provideForYouOnboardingFragment(applicationComponent.bleuModule));
      MainActivity_MembersInjector.injectReplayFragment(instance, BleuModule_ProvideReplayViewPagerFragmentFactory.provideReplayViewPagerFragment(applicationComponent.bleuModule));
      MainActivity_MembersInjector.injectRfRating(instance, applicationComponent.rfRating());
      // The navigator, screen-display binding and player domain are read from root providers at
      // injection time. The activity keeps whatever those providers return at this moment.
      MainActivity_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      MainActivity_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      MainActivity_MembersInjector.injectScreenDisplayBinding(instance, applicationComponent.provideScreenDisplayBindingProvider.get());
      MainActivity_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      MainActivity_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      MainActivity_MembersInjector.injectPlayerDomain(instance, applicationComponent.providePlayerDomainProvider.get());
      return instance;
    }
  }

  // This subcomponent injects a DispatcherActivity. Each helper below returns a new object per
  // call, so nothing here is shared between two injections. Only the root providers they read can
  // be shared.
  private static final class DispatcherActivitySubcomponentImpl implements ActivityModule_BindDispatcherActivity.DispatcherActivitySubcomponent {
    private final DispatcherActivitySubcomponentImpl dispatcherActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    /**
     * The activity argument is not stored. Injection works on the instance later passed to
     * inject().
     */
    private DispatcherActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        DispatcherActivity dispatcherActivity) {
      this.applicationComponent = applicationComponent;

    }


    /**
     * Wraps the root department repository in a new use case on each call.
     */
    private IsDepartmentSelectedUseCase isDepartmentSelectedUseCase() {
      return new IsDepartmentSelectedUseCase(applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    /**
     * The argument order must match the DispatcherViewModelFactory constructor: application,
     * Didomi, RGPD repository, launch-count use case, coroutine dispatcher. The launch-count use
     * case inside it is built fresh with it.
     */
    private DispatcherViewModel.DispatcherViewModelFactory dispatcherViewModelFactory() {
      return new DispatcherViewModel.DispatcherViewModelFactory(applicationComponent.application, applicationComponent.provideDidomiProvider.get(), applicationComponent.provideRgpdRepositoryProvider.get(), increaseAppLaunchCountUseCase(), applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    /**
     * The chain is IncreaseAppLaunchCountUseCase, then CrashlyticsAppLaunchCountChangedUseCase,
     * then the crashlytics repository. One dispatcher-factory build creates both use cases and
     * asks the two repository providers once each.
     */
    private IncreaseAppLaunchCountUseCase increaseAppLaunchCountUseCase() {
      return new IncreaseAppLaunchCountUseCase(applicationComponent.provideAppLaunchRepositoryProvider.get(), crashlyticsAppLaunchCountChangedUseCase());
    }

    /**
     * This helper and the next one each call the crashlytics provider on their own. Whether both
     * receive the same repository object depends on that provider's scope, not on this code.
     */
    private CrashlyticsAppLaunchCountChangedUseCase crashlyticsAppLaunchCountChangedUseCase() {
      return new CrashlyticsAppLaunchCountChangedUseCase(applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    private CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase() {
      return new CrashlyticsAppStartChangeUseCase(applicationComponent.provideCrashlyticsRepositoryProvider.get());
    }

    @Override
    public void inject(DispatcherActivity dispatcherActivity) {
      injectDispatcherActivity(dispatcherActivity);
    }

    /**
     * The setter named for station selection receives IsDepartmentSelectedUseCase. Each setter
     * runs exactly once, in this order, and each value is fully built before its setter is called.
     */
    private DispatcherActivity injectDispatcherActivity(DispatcherActivity instance) {
      DispatcherActivity_MembersInjector.injectIsStationSelectedUseCase(instance, isDepartmentSelectedUseCase());
      DispatcherActivity_MembersInjector.injectNavigator(instance, applicationComponent.provideMainNavigatorProvider.get());
      DispatcherActivity_MembersInjector.injectDidomi(instance, applicationComponent.provideDidomiProvider.get());
      // The Didomi object from this provider is read twice per injection: once for the activity
      // and once inside the dispatcher view-model factory.
      DispatcherActivity_MembersInjector.injectDispatcherViewModelFactory(instance, dispatcherViewModelFactory());
      DispatcherActivity_MembersInjector.injectCrashlyticsAppStartChangeUseCase(instance, crashlyticsAppStartChangeUseCase());
      DispatcherActivity_MembersInjector.injectDispatcherProvider(instance, applicationComponent.provideCoroutineDispatcherProvider.get());
      return instance;
    }
  }

  // Every factory below follows the same rule. create() rejects null through
  // Preconditions.checkNotNull, which throws NullPointerException, and then returns a brand-new
  // subcomponent tied to the same root. Nothing is cached, so each created service, receiver,
  // fragment or activity gets its own subcomponent.
  private static final class BleuPlayerServiceSubcomponentFactory implements ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private BleuPlayerServiceSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServiceModule_BindBleuPlayerService.BleuPlayerServiceSubcomponent create(
        BleuPlayerService bleuPlayerService) {
      // A null service fails here, at creation time, instead of inside the subcomponent.
      Preconditions.checkNotNull(bleuPlayerService);
      return new BleuPlayerServiceSubcomponentImpl(applicationComponent, bleuPlayerService);
    }
  }

  // Same pattern for the alarm callback receiver: one subcomponent per create() call, and null is
  // rejected before construction.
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

  // Each fragment factory from here on differs only in the bound type. Adding a screen means
  // adding a factory of this shape and a matching subcomponent implementation.
  private static final class ArticleDetailsFragmentSubcomponentFactory implements FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ArticleDetailsFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentModule_BindArticleDetailsFragment.ArticleDetailsFragmentSubcomponent create(
        ArticleDetailsFragment articleDetailsFragment) {
      // A null fragment is rejected before any subcomponent exists, so no partly built graph is
      // left behind.
      Preconditions.checkNotNull(articleDetailsFragment);
      return new ArticleDetailsFragmentSubcomponentImpl(applicationComponent, articleDetailsFragment);
    }
  }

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

  // This is an activity bound through the fragment module. Its factory behaves exactly like the
  // fragment factories: a null check, then a new subcomponent per call.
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

  // This path is separate from the onboarding fragment MainActivity receives from bleuModule. This
  // factory only wraps an instance handed to create() and builds nothing itself.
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

  // Same rule as above. The fragment must not be null, and each call yields a new subcomponent
  // that reads the shared root.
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
