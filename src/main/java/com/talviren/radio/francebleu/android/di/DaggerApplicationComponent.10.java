package com.talviren.radio.francebleu.android.di;

import android.content.Context;
import com.talviren.android.rfengage.app.Engage;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindForYouFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindLiveFragment;
import com.talviren.radio.francebleu.android.di.modules.bind.FragmentModule_BindReplayFragment;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetLiveNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.LiveTrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.date.DateDomain;
import com.talviren.radio.francebleu.android.domain.date.usecase.GetCurrentDateUseCase;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository;
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;
import com.talviren.radio.francebleu.android.domain.highlight.usecase.GetHighlightUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.usecase.HomeLiveNowUseCase;
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;
import com.talviren.radio.francebleu.android.domain.live.usecase.FranceBleuLiveVideoUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.GetLiveMetadataUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.InitLiveMetadataUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.StationContactUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.StopLiveMetadataWorkUseCase;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase_Factory;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticlesUseCase_MembersInjector;
import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
import com.talviren.radio.francebleu.android.domain.time.TimeRepository;
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.GetTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.user.GetUserUuidUseCase;
import com.talviren.radio.francebleu.android.domain.user.UserRepository;
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveUseCases;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouFragment;
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases_Factory;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases_MembersInjector;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayViewModel;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

/**
 * Root component; the fragment subcomponents below reach every shared binding through this
 * object's provider fields, and each cast on a provider's get() turns a mismatched binding into a
 * ClassCastException at the call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Always the same object as this; subcomponents are handed this reference rather than holding
   * their own providers.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Builds the ReplayFragment graph; every private factory method returns a new object on each
   * call, so nothing here is cached between injections.
   */
  private static final class ReplayFragmentSubcomponentImpl implements FragmentModule_BindReplayFragment.ReplayFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private GetReplayNextActualitiesUseCase getReplayNextActualitiesUseCase() {
      return new GetReplayNextActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    /**
     * The no-argument instance has no dependencies until injectReplayUseCases sets its fields, so
     * it must not be used before that returns.
     */
    private ReplayUseCases replayUseCases() {
      return injectReplayUseCases(ReplayUseCases_Factory.newInstance());
    }

    /**
     * GetSpecialTagsUseCase is built with new rather than taken from a provider, so each highlight
     * use case gets its own copy.
     */
    private GetHighlightUseCase getHighlightUseCase() {
      return new GetHighlightUseCase((HighlightDomain) applicationComponent.provideHighlightDomainProvider.get(), new GetSpecialTagsUseCase());
    }

    /**
     * Constructor argument order must match ReplayViewModelFactory's parameters exactly. The
     * station and replay use cases built here are separate instances from any the fragment
     * receives elsewhere.
     */
    private ReplayViewModel.ReplayViewModelFactory replayViewModelFactory() {
      return new ReplayViewModel.ReplayViewModelFactory(getStationUseCase(), replayUseCases(), getHighlightUseCase(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), (ReplayActualityMapper) applicationComponent.replayActualityMapperProvider.get(), applicationComponent.remoteConfigUseCase(), (Context) applicationComponent.provideContextProvider.get());
    }

    @Override
    public void inject(ReplayFragment replayFragment) {
      injectReplayFragment(replayFragment);
    }

    /**
     * Each field gets a freshly built use case; two ReplayUseCases from two injections share no
     * use case objects, only what the root providers return.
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
     * remoteConfigUseCase() is called once for the view model factory and once for the fragment;
     * whether both get the same object depends on that method, not on this one.
     */
    private ReplayFragment injectReplayFragment(ReplayFragment instance) {
      ReplayFragment_MembersInjector.injectViewModelFactory(instance, replayViewModelFactory());
      ReplayFragment_MembersInjector.injectRemoteConfigUseCase(instance, applicationComponent.remoteConfigUseCase());
      ReplayFragment_MembersInjector.injectMainNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builds the ForYouFragment graph: only the selected-regions use case and the navigator.
   */
  private static final class ForYouFragmentSubcomponentImpl implements FragmentModule_BindForYouFragment.ForYouFragmentSubcomponent {
    /**
     * Always the same object as this.
     */
    private final ForYouFragmentSubcomponentImpl forYouFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private ForYouFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ForYouFragment forYouFragmentParam) {
      this.applicationComponent = applicationComponent;
    }

    private GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase() {
      return new GetListOfSelectedRegionsUseCase((RegionsRepository) applicationComponent.provideRegionsRepositoryProvider.get());
    }

    @Override
    public void inject(ForYouFragment forYouFragment) {
      injectForYouFragment(forYouFragment);
    }

    /**
     * Fields are set in this order on every call; a second inject on the same fragment overwrites
     * both with new objects.
     */
    private ForYouFragment injectForYouFragment(ForYouFragment instance) {
      ForYouFragment_MembersInjector.injectGetListOfSelectedRegionsUseCase(instance, getListOfSelectedRegionsUseCase());
      ForYouFragment_MembersInjector.injectNavigator(instance, (MainNavigator) applicationComponent.provideMainNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Builds the LiveFragment graph. Every method returns a new object per call, so one injection
   * builds dozens of use cases, each wrapping whatever the root providers return.
   */
  private static final class LiveFragmentSubcomponentImpl implements FragmentModule_BindLiveFragment.LiveFragmentSubcomponent {
    /**
     * Always the same object as this.
     */
    private final LiveFragmentSubcomponentImpl liveFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private LiveFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LiveFragment liveFragmentParam) {
      this.applicationComponent = applicationComponent;
    }

    private GetStationUseCase getStationUseCase() {
      return new GetStationUseCase((StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    private PlayerInitializeUseCase playerInitializeUseCase() {
      return new PlayerInitializeUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private GetPlayerStateUseCase getPlayerStateUseCase() {
      return new GetPlayerStateUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase() {
      return new GetPlayerPlaybackStateUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerToggleLiveUseCase playerToggleLiveUseCase() {
      return new PlayerToggleLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private DeeplinkPlayerLiveUseCase deeplinkPlayerLiveUseCase() {
      // Created empty and filled by injectDeeplinkPlayerLiveUseCase; its station and player
      // domains are unset until that returns.
      return injectDeeplinkPlayerLiveUseCase(DeeplinkPlayerLiveUseCase_Factory.newInstance());
    }

    private PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase() {
      return new PlayerToggleDiffusionUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase() {
      return new PlayerTogglePlaylistUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    private GetCurrentDateUseCase getCurrentDateUseCase() {
      return new GetCurrentDateUseCase((DateDomain) applicationComponent.provideDateDomainProvider.get());
    }

    private GetTodayEphemerisUseCase getTodayEphemerisUseCase() {
      return new GetTodayEphemerisUseCase((EphemerisRepository) applicationComponent.provideEphemerisRepositoryProvider.get());
    }

    private GetTimeUseCase getTimeUseCase() {
      return new GetTimeUseCase((TimeRepository) applicationComponent.provideTimeRepositoryProvider.get());
    }

    private WeatherUseCase weatherUseCase() {
      // Builds its own GetTimeUseCase, separate from any other time use case in this graph.
      return new WeatherUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get(), getTimeUseCase());
    }

    private HomeLiveNowUseCase homeLiveNowUseCase() {
      // Reads highlights through the HighlightRepository binding, not the HighlightDomain binding
      // that the replay graph's GetHighlightUseCase uses.
      return new HomeLiveNowUseCase(new GetSpecialTagsUseCase(), (HighlightRepository) applicationComponent.provideHighlightDataRepositoryProvider.get());
    }

    private GetLiveNextActualitiesUseCase getLiveNextActualitiesUseCase() {
      return new GetLiveNextActualitiesUseCase((ActualityDomain) applicationComponent.provideActualityDomainProvider.get());
    }

    private GetConnectivityUseCase getConnectivityUseCase() {
      // Created empty; the connectivity domain is only present after injectGetConnectivityUseCase
      // sets it.
      return injectGetConnectivityUseCase(GetConnectivityUseCase_Factory.newInstance());
    }

    private LiveTrackClickUseCase liveTrackClickUseCase() {
      return new LiveTrackClickUseCase((AnalyticDomain) applicationComponent.provideAnalyticDomainProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    private InitLiveMetadataUseCase initLiveMetadataUseCase() {
      return new InitLiveMetadataUseCase((LiveMetadataDomain) applicationComponent.provideLiveMetadataDomainProvider.get());
    }

    private GetLiveMetadataUseCase getLiveMetadataUseCase() {
      // This, stationContactUseCase and franceBleuLiveVideoUseCase all read from the same
      // LiveNowRepository binding.
      return new GetLiveMetadataUseCase((LiveNowRepository) applicationComponent.provideLiveNowRepositoryDatastoreProvider.get());
    }

    private StopLiveMetadataWorkUseCase stopLiveMetadataWorkUseCase() {
      return new StopLiveMetadataWorkUseCase((LiveMetadataDomain) applicationComponent.provideLiveMetadataDomainProvider.get());
    }

    private GetTvStationSelectedUseCase getTvStationSelectedUseCase() {
      return new GetTvStationSelectedUseCase((TvStationRepository) applicationComponent.provideTvStationRepositoryProvider.get());
    }

    /**
     * Returns only after all nineteen fields have been set by injectLiveUseCases.
     */
    private LiveUseCases liveUseCases() {
      return injectLiveUseCases(LiveUseCases_Factory.newInstance());
    }

    private GetUserUuidUseCase getUserUuidUseCase() {
      return new GetUserUuidUseCase((UserRepository) applicationComponent.provideUserRepositoryProvider.get());
    }

    private DepartmentSelectedUseCase departmentSelectedUseCase() {
      return new DepartmentSelectedUseCase((DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    private StationContactUseCase stationContactUseCase() {
      return new StationContactUseCase((LiveNowRepository) applicationComponent.provideLiveNowRepositoryDatastoreProvider.get(), (StationDomain) applicationComponent.provideStationDomainProvider.get());
    }

    private FranceBleuLiveVideoUseCase franceBleuLiveVideoUseCase() {
      return new FranceBleuLiveVideoUseCase((LiveNowRepository) applicationComponent.provideLiveNowRepositoryDatastoreProvider.get());
    }

    private GetCurrentWeatherUseCase getCurrentWeatherUseCase() {
      // Takes the department repository from the same binding as departmentSelectedUseCase.
      return new GetCurrentWeatherUseCase((WeatherRepository) applicationComponent.provideWeatherRepositoryProvider.get(), (DepartmentRepository) applicationComponent.provideDepartmentRepositoryProvider.get());
    }

    private PlayerIsPlayingLiveUseCase playerIsPlayingLiveUseCase() {
      return new PlayerIsPlayingLiveUseCase((PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
    }

    /**
     * Argument order must match LiveViewModelFactory's constructor, with articlesUseCase last.
     * getStationUseCase() and getTvStationSelectedUseCase() run again here, so the factory holds
     * different instances from the ones inside its LiveUseCases argument.
     */
    private LiveViewModel.LiveViewModelFactory liveViewModelFactory() {
      return new LiveViewModel.LiveViewModelFactory(applicationComponent.application, liveUseCases(), (ScreenDisplayBinding) applicationComponent.provideScreenDisplayBindingProvider.get(), applicationComponent.remoteConfigUseCase(), (Engage) applicationComponent.provideEngageProvider.get(), getUserUuidUseCase(), departmentSelectedUseCase(), getStationUseCase(), stationContactUseCase(), franceBleuLiveVideoUseCase(), getCurrentWeatherUseCase(), getTvStationSelectedUseCase(), playerIsPlayingLiveUseCase(), (CoroutineDispatcherProvider) applicationComponent.provideCoroutineDispatcherProvider.get(), articlesUseCase());
    }

    @Override
    public void inject(LiveFragment liveFragment) {
      injectLiveFragment(liveFragment);
    }

    /**
     * Station domain is set before player domain; both come from root providers, and the instance
     * returned is the one passed in.
     */
    private DeeplinkPlayerLiveUseCase injectDeeplinkPlayerLiveUseCase(
        DeeplinkPlayerLiveUseCase instance) {
      DeeplinkPlayerLiveUseCase_MembersInjector.injectStationDomain(instance, (StationDomain) applicationComponent.provideStationDomainProvider.get());
      DeeplinkPlayerLiveUseCase_MembersInjector.injectPlayerDomain(instance, (PlayerDomain) applicationComponent.providePlayerDomainProvider.get());
      return instance;
    }

    private GetConnectivityUseCase injectGetConnectivityUseCase(GetConnectivityUseCase instance) {
      GetConnectivityUseCase_MembersInjector.injectConnectivityDomain(instance, (ConnectivityDomain) applicationComponent.provideConnectivityDomainProvider.get());
      return instance;
    }

    /**
     * Each line builds a new use case, so the set of use cases inside one LiveUseCases is never
     * shared with another LiveUseCases or with the view model factory's separate arguments.
     */
    private LiveUseCases injectLiveUseCases(LiveUseCases instance) {
      LiveUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCase());
      LiveUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCase());
      LiveUseCases_MembersInjector.injectGetPlayerStateUseCase(instance, getPlayerStateUseCase());
      LiveUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCase());
      LiveUseCases_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCase());
      LiveUseCases_MembersInjector.injectDeeplinkPlayerLiveUseCase(instance, deeplinkPlayerLiveUseCase());
      LiveUseCases_MembersInjector.injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCase());
      // The member injector's name ends in "PlayListUseCases"; the value is still the single
      // playlist toggle use case.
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
     * Created empty; the proximity repository is set only by injectArticlesUseCase.
     */
    private ArticlesUseCase articlesUseCase() {
      return injectArticlesUseCase(ArticlesUseCase_Factory.newInstance());
    }

    private ArticlesUseCase injectArticlesUseCase(ArticlesUseCase instance) {
      ArticlesUseCase_MembersInjector.injectProximityRepository(instance, (ProximityRepository) applicationComponent.provideProximityRepositoryProvider.get());
      return instance;
    }
  }
}
