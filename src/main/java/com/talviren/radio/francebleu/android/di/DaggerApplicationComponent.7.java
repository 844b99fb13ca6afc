package com.talviren.radio.francebleu.android.di;

import android.content.Context;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindDailyMotionVideoActivity;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFavoriteNewEpisodesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindFavoritesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouRegionsFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindHoroscopeFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindLocalActualitiesFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindPodcastsListFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindWeatherDetailFragment;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByLocaleUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionsByShowsUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetPodcastsUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetShowsByIdsUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeFolderUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopePageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeDiffusionsUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeFolderUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopePageUseCase;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouListFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeViewModel;
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUiMapper;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListViewModel;
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionVideoActivity;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailViewModel;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

/**
 * The application's dependency injection component.
 * Its fragment and activity subcomponents build their use cases, view model
 * factories and members injectors from the shared application component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Subcomponents are handed this instance so that every screen shares the application-level
   * providers. They never build those dependencies themselves.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Builds the horoscope screen's dependencies on each injection. The use cases are created per
   * call, and the repository, context and navigator come from the application component.
   */
  private static final class HoroscopeFragmentSubcomponentImpl implements FragmentModule_BindHoroscopeFragment.HoroscopeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    /**
     * Each call returns a new use case over the horoscope repository provided by the application
     * component.
     */
    private FetchHoroscopeArticlesUseCase fetchHoroscopeArticlesUseCase() {
      return new FetchHoroscopeArticlesUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private FetchHoroscopeFolderUseCase fetchHoroscopeFolderUseCase() {
      return new FetchHoroscopeFolderUseCase(applicationComponent.remoteConfigUseCase(), (HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private FetchHoroscopePageUseCase fetchHoroscopePageUseCase() {
      // Each argument is built anew by this call, so the page use case does not share its articles
      // or folder use cases with any other caller. Only the repository and the remote config come
      // from the application component.
      return new FetchHoroscopePageUseCase(fetchStationUseCase(), applicationComponent.remoteConfigUseCase(), fetchHoroscopeDiffusionsUseCase(), fetchHoroscopeArticlesUseCase(), fetchHoroscopeFolderUseCase());
    }

    private ObserveHoroscopeDiffusionsUseCase observeHoroscopeDiffusionsUseCase() {
      return new ObserveHoroscopeDiffusionsUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private ObserveHoroscopeArticlesUseCase observeHoroscopeArticlesUseCase() {
      return new ObserveHoroscopeArticlesUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private ObserveHoroscopeFolderUseCase observeHoroscopeFolderUseCase() {
      return new ObserveHoroscopeFolderUseCase((HoroscopeRepository) applicationComponent.provideHoroscopeRepositoryProvider.get());
    }

    private ObserveHoroscopePageUseCase observeHoroscopePageUseCase() {
      // The observing side is assembled separately from the fetching side. The two meet only
      // through the repository that the provider hands to each of them.
      return new ObserveHoroscopePageUseCase(observeHoroscopeDiffusionsUseCase(), observeHoroscopeArticlesUseCase(), observeHoroscopeFolderUseCase());
    }

    private ItemUiMapper itemUiMapper() {
      return new ItemUiMapper((Context) applicationComponent.provideContextProvider.get());
    }

    private HoroscopeViewModel.HoroscopeViewModelFactory horoscopeViewModelFactory() {
      // Every call builds the whole fetch and observe chain again. The playback, playlist, screen
      // display and dispatcher dependencies still come from the application component.
      return new HoroscopeViewModel.HoroscopeViewModelFactory(fetchHoroscopePageUseCase(), observeHoroscopePageUseCase(), applicationComponent.getPlayerPlaybackStateUseCase(), applicationComponent.playerTogglePlaylistUseCase(), itemUiMapper(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(HoroscopeFragment fragment) {
      injectHoroscopeFragment(fragment);
    }

    /**
     * The fragment receives the factory rather than a view model. Each injection builds a new
     * factory, and the navigator comes from the application provider.
     */
    private HoroscopeFragment injectHoroscopeFragment(HoroscopeFragment instance) {
      HoroscopeFragment_MembersInjector.injectViewmodelFactory(instance, horoscopeViewModelFactory());
      HoroscopeFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the favorite new episodes screen. Its view model factory combines favorites, station
   * and replay use cases with the replay mapper and the remote config.
   */
  private static final class FavoriteNewEpisodesFragmentSubcomponentImpl implements FragmentModule_BindFavoriteNewEpisodesFragment.FavoriteNewEpisodesFragmentSubcomponent {
    private final FavoriteNewEpisodesFragmentSubcomponentImpl favoriteNewEpisodesFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private FavoriteNewEpisodesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FavoriteNewEpisodesFragment favoriteNewEpisodesFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * A new player use case for each ReplayUseCases, all backed by the player domain from the
     * application component.
     */
    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private GetReplayActualitiesUseCase getReplayActualitiesUseCase() {
      return new GetReplayActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    private GetReplayNextActualitiesUseCase getReplayNextActualitiesUseCase() {
      return new GetReplayNextActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * Returns a new, fully injected ReplayUseCases on every call. It is never a shared instance,
     * so each view model factory gets its own.
     */
    private ReplayUseCases replayUseCases() {
      return injectReplayUseCases(ReplayUseCases_Factory.newInstance());
    }

    private GetDiffusionsByShowsUseCase getDiffusionsByShowsUseCase() {
      return new GetDiffusionsByShowsUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    private FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory favoriteNewEpisodesViewModelFactory() {
      return new FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory(applicationComponent.getAllFavoritesUseCase(), applicationComponent.getStationUseCase(), replayUseCases(), getDiffusionsByShowsUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (ReplayActualityMapper) applicationComponent.replayActualityMapperProvider.get(), applicationComponent.remoteConfigUseCase(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get(), (Context) applicationComponent.provideContextProvider.get());
    }

    @Override
    public void inject(FavoriteNewEpisodesFragment favoriteNewEpisodesFragment) {
      injectFavoriteNewEpisodesFragment(favoriteNewEpisodesFragment);
    }

    /**
     * ReplayUseCases is built first and its members are assigned afterwards, so its constructor
     * cannot rely on any of them. Each call here builds new player and replay use cases.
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
     * The view model factory is set before the navigator. Both are plain member assignments, so
     * neither depends on the other.
     */
    private FavoriteNewEpisodesFragment injectFavoriteNewEpisodesFragment(
        FavoriteNewEpisodesFragment instance) {
      FavoriteNewEpisodesFragment_MembersInjector.injectViewModelFactory(instance, favoriteNewEpisodesViewModelFactory());
      FavoriteNewEpisodesFragment_MembersInjector.injectMainNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the podcasts list screen with a view model factory and the main navigator.
   */
  private static final class PodcastsListFragmentSubcomponentImpl implements FragmentModule_BindPodcastsListFragment.PodcastsListFragmentSubcomponent {
    private final PodcastsListFragmentSubcomponentImpl podcastsListFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private PodcastsListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PodcastsListFragment podcastsListFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    private GetPodcastsUseCase getPodcastsUseCase() {
      return new GetPodcastsUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    private PodcastsListViewModel.PodcastsListViewModelFactory podcastsListViewModelFactory() {
      // The application instance is read from a field of the application component rather than
      // through a provider. It is passed to the factory together with a newly built podcasts use
      // case.
      return new PodcastsListViewModel.PodcastsListViewModelFactory(applicationComponent.application, getPodcastsUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    @Override
    public void inject(PodcastsListFragment podcastsListFragment) {
      injectPodcastsListFragment(podcastsListFragment);
    }

    private PodcastsListFragment injectPodcastsListFragment(PodcastsListFragment instance) {
      PodcastsListFragment_MembersInjector.injectViewModelFactory(instance, podcastsListViewModelFactory());
      PodcastsListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the favorites screen. Shows are looked up by id through a use case built per
   * injection, while the favorites list comes from the application component.
   */
  private static final class FavoritesFragmentSubcomponentImpl implements FragmentModule_BindFavoritesFragment.FavoritesFragmentSubcomponent {
    private final FavoritesFragmentSubcomponentImpl favoritesFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private FavoritesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FavoritesFragment favoritesFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    private GetShowsByIdsUseCase getShowsByIdsUseCase() {
      return new GetShowsByIdsUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    private FavoritesViewModel.FavoritesViewModelFactory favoritesViewModelFactory() {
      return new FavoritesViewModel.FavoritesViewModelFactory(getShowsByIdsUseCase(), (Context) applicationComponent.provideContextProvider.get(), applicationComponent.getAllFavoritesUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get());
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment(favoritesFragment);
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      FavoritesFragment_MembersInjector.injectViewModelFactory(instance, favoritesViewModelFactory());
      FavoritesFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the local news screen. Articles are fetched by locale through a use case built on the
   * actuality domain.
   */
  private static final class LocalActualitiesFragmentSubcomponentImpl implements FragmentModule_BindLocalActualitiesFragment.LocalActualitiesFragmentSubcomponent {
    private final LocalActualitiesFragmentSubcomponentImpl localActualitiesFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private LocalActualitiesFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LocalActualitiesFragment localActualitiesFragmentParam) {
      this.applicationComponent = applicationComponent;

    }

    private GetArticleByLocaleUseCase getArticleByLocaleUseCase() {
      return new GetArticleByLocaleUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    private LocalActualitiesViewModel.LocalActualitiesViewModelFactory localActualitiesViewModelFactory() {
      return new LocalActualitiesViewModel.LocalActualitiesViewModelFactory((Context) applicationComponent.provideContextProvider.get(), getArticleByLocaleUseCase(), applicationComponent.getStationUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get());
    }

    @Override
    public void inject(LocalActualitiesFragment localActualitiesFragment) {
      injectLocalActualitiesFragment(localActualitiesFragment);
    }

    private LocalActualitiesFragment injectLocalActualitiesFragment(
        LocalActualitiesFragment instance) {
      // This fragment has two navigator members, and each one is set from its own call to the same
      // main navigator provider.
      LocalActualitiesFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      LocalActualitiesFragment_MembersInjector.injectLocalActualitiesViewModelFactory(instance, localActualitiesViewModelFactory());
      // Whether this yields the same navigator as the call above depends on how that provider is
      // scoped.
      LocalActualitiesFragment_MembersInjector.injectMainNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects the weather detail screen. It has no use cases of its own here.
   */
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

    private WeatherDetailFragment injectWeatherDetailFragment(
        WeatherDetailFragment instance) {
      // Unlike the other screens, the weather view model factory is not assembled here. It is
      // taken as-is from an application-level provider.
      WeatherDetailFragment_MembersInjector.injectWeatherDetailViewModelFactory(instance, (WeatherDetailViewModel.WeatherDetailViewModelFactory) applicationComponent.provideWeatherDetailViewModelFactoryProvider.get());
      WeatherDetailFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the video activity. Injection leaves the instance unchanged.
   */
  private static final class DailyMotionVideoActivitySubcomponentImpl implements FragmentModule_BindDailyMotionVideoActivity.DailyMotionVideoActivitySubcomponent {
    private final DailyMotionVideoActivitySubcomponentImpl dailyMotionVideoActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private DailyMotionVideoActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        DailyMotionVideoActivity dailyMotionVideoActivityParam) {
      this.applicationComponent = applicationComponent;

    }

    /**
     * Nothing is assigned to the activity. Any dependency it needs must come from elsewhere.
     */
    @Override
    public void inject(DailyMotionVideoActivity dailyMotionVideoActivity) {
    }
  }

  /**
   * Injects the regional list screen by setting four members directly on the fragment.
   */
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
     * This fragment gets its collaborators directly, with no view model factory: the article data
     * source factory, the remote config use case and the screen display binding, all from the
     * application component.
     */
    private ForYouListFragment injectForYouListFragment(ForYouListFragment instance) {
      ForYouListFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      ForYouListFragment_MembersInjector.injectArticleByRegionDataSourceFactory(instance, applicationComponent.articleByRegionDataSourceFactory());
      ForYouListFragment_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      ForYouListFragment_MembersInjector.injectScreenDisplayBinding(instance, (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the regions screen. It keeps only the reference to the application component.
   */
  private static final class ForYouRegionsFragmentSubcomponentImpl implements FragmentModule_BindForYouRegionsFragment.ForYouRegionsFragmentSubcomponent {
    private final ForYouRegionsFragmentSubcomponentImpl forYouRegionsFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private ForYouRegionsFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouRegionsFragment forYouRegionsFragmentParam) {
      this.applicationComponent = applicationComponent;

    }
  }
}
