package com.talviren.radio.francebleu.android.di;

import android.app.Application;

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

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one javax.inject.Provider per binding. The provider
 * fields are not final and start out null. They must not be read until the constructor's
 * initialize and initialize2 calls have both returned.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<LiveNowDatastore> provideLiveNowDatastoreProvider;

  /**
   * Yields a LiveNowRepository, not a datastore. Its datastore input is the separate
   * provideLiveNowDatastoreProvider field.
   */
  private Provider<LiveNowRepository> provideLiveNowRepositoryDatastoreProvider;

  private Provider<MainNavigator> provideMainNavigatorProvider;

  private Provider<ObservableMarkdownRenderer> provideMarkdownRendererProvider;

  private Provider<Markwon> provideMarkwonProvider;

  private Provider<NavigationTrackersManager> provideNavigationTrackersManagerProvider;

  private Provider<PathDataRepository> providePathDataRepositoryProvider;

  private Provider<PlayerConnector> providePlayerConnectorProvider;

  private Provider<PlayerDomain> providePlayerDomainProvider;

  private Provider<PreferencesDatastore> providePreferencesDatastoreProvider;

  private Provider<ProximityApiService> provideProximityApiServiceProvider;

  private Provider<ProximityDatastore> provideProximityDatastoreProvider;

  private Provider<ProximityRepository> provideProximityRepositoryProvider;

  private Provider<RegionsDatastore> provideRegionsDatastoreProvider;

  private Provider<RegionsRepository> provideRegionsRepositoryProvider;

  private Provider<RemoteConfigDatastore> provideRemoteConfigDatastoreProvider;

  private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

  private Provider<ResolverDomain> provideResolverDomainProvider;

  /**
   * Holds an RgpdManager, whatever the field name suggests; callers get the manager type from it.
   */
  private Provider<RgpdManager> provideRgpdRepositoryProvider;

  private Provider<CacheActualityDatastore> provideRuntimeCacheActualityDatastoreProvider;

  private Provider<CacheEmbedDatastore> provideRuntimeCacheEmbedDatastoreProvider;

  private Provider<CacheHighlightsDatastore> provideRuntimeCacheHighlightDatastoreProvider;

  private Provider<CruiserLive> provideRxCruiserLiveProvider;

  private Provider<Cruiser> provideRxCruiserProvider;

  private Provider<ScreenDisplayBinding> provideScreenDisplayBindingProvider;

  private Provider<SelectedRegionsDatastore> provideSelectedRegionsDatastoreProvider;

  private Provider<ShareDomain> provideShareDomainProvider;

  private Provider<ShowUseCase> provideShowUseCaseProvider;

  private Provider<ShowsSearchViewModel.ShowsViewModelFactory> provideShowsViewModelFactoryProvider;

  private Provider<StandbyDatastore> provideStandbyDatastoreProvider;

  private Provider<StandbyDomain> provideStandbyDomainProvider;

  private Provider<StandbyRepository> provideStandbyRepositoryProvider;

  private Provider<StationDatastore> provideStationDatastoreProvider;

  private Provider<StationDomain> provideStationDomainProvider;

  private Provider<StationRepository> provideStationRepositoryProvider;

  private Provider<SudokuDomain> provideSudokuDomainProvider;

  private Provider<SudokuMakerDatastore> provideSudokuMakerDatastoreProvider;

  private Provider<SudokuRepository> provideSudokuRepositoryProvider;

  private Provider<SudokuStoreDatastore> provideSudokuStoreDatastoreProvider;

  private Provider<TimeRepository> provideTimeRepositoryProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<TvStationDatastore> provideTvStationDatastoreProvider;

  private Provider<TvStationRepository> provideTvStationRepositoryProvider;

  private Provider<UserDatastore> provideUserDatastoreProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<WeatherApiDataSource> provideWeatherApiDataSourceProvider;

  private Provider<WeatherDatastore> provideWeatherDatastoreProvider;

  private Provider<WeatherDetailViewModel.WeatherDetailViewModelFactory> provideWeatherDetailViewModelFactoryProvider;

  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private Provider<WeatherWebService> provideWeatherWebServiceProvider;

  private Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private Provider<ReplayActualityMapper> replayActualityMapperProvider;

  /**
   * Each of these fields holds a factory for the subcomponent of one activity or fragment type
   * named in its module. Adding a screen means adding a field of the same form here.
   */
  private Provider<FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent.Factory> replayFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindShowFragment.ShowFragmentSubcomponent.Factory> showFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindShowsSearchFragment.ShowsSearchFragmentSubcomponent.Factory> showsSearchFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindStandbyActivity.StandbyActivitySubcomponent.Factory> standbyActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindSudokuGameActivity.SudokuGameActivitySubcomponent.Factory> sudokuGameActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindSudokuLobbyFragment.SudokuLobbyFragmentSubcomponent.Factory> sudokuLobbyFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_BindSudokuWinnerActivity.SudokuWinnerActivitySubcomponent.Factory> sudokuWinnerActivitySubcomponentFactoryProvider;

  private Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider;

  private Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider;

  private Provider<TrackGeolocalizedViewScreenUseCase> trackGeolocalizedViewScreenUseCaseProvider;

  private Provider<TrackViewScreenUseCase> trackViewScreenUseCaseProvider;

  private Provider<FragmentModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.Factory> weatherDetailFragmentSubcomponentFactoryProvider;

  private Provider<WeatherUseCase> weatherUseCaseProvider;

  private Provider<ActivityModule_BindWelcomeBoardingActivity.WelcomeBoardingActivitySubcomponent.Factory> welcomeBoardingActivitySubcomponentFactoryProvider;

  /**
   * Java runs field initializers before the constructor body, so this self-reference is already
   * set when initialize and initialize2 run. Anything built there that keeps a reference to the
   * component gets a non-null value.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  private final Application application;

  private final BleuModule bleuModule;

  private final DomainModule domainModule;

  /**
   * Private, so builder() is the only way in. Of the six modules and the application passed here,
   * only the application, BleuModule and DomainModule are kept in fields. DataModule,
   * DatastoreModule, RepositoryModule and DataMapperModule are used only during the two initialize
   * calls and are not held once the constructor returns.
   */
  private DaggerApplicationComponent(BleuModule bleuModuleParam, DomainModule domainModuleParam,
      DataModule dataModuleParam, DatastoreModule datastoreModuleParam,
      RepositoryModule repositoryModuleParam, DataMapperModule dataMapperModuleParam,
      Application applicationParam) {
    // These three fields are final and are assigned before the two initialize calls. Code reached
    // from those calls therefore sees the application and the two modules rather than null. Moving
    // these assignments below the calls would break that.
    this.application = applicationParam;
    this.bleuModule = bleuModuleParam;
    this.domainModule = domainModuleParam;
    // Runs all of initialize before initialize2 starts, so a provider field set in the first call
    // is already non-null when the second reads it. If a provider moves from one call to the
    // other, it must still be assigned before any provider that reads it is built. Otherwise that
    // provider captures null.
    initialize(bleuModuleParam, domainModuleParam, dataModuleParam, datastoreModuleParam, repositoryModuleParam, dataMapperModuleParam, applicationParam);
    initialize2(bleuModuleParam, domainModuleParam, dataModuleParam, datastoreModuleParam, repositoryModuleParam, dataMapperModuleParam, applicationParam);
  }

  /**
   * Each call returns a new Builder, so two builds never share module or application state through
   * the builder.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

}
