/*
 * Assembles a LiveUseCases bundle for Dagger. The bundle is first built with its no-argument
 * constructor, then has nineteen use-case dependencies set one by one through
 * LiveUseCases_MembersInjector. The constructor and create() only store the providers, and nothing
 * is resolved until get(). Each get() call builds a new bundle and resolves every provider again.
 * The result is the single object that LiveFragment receives as its liveUseCases field.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetLiveNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.LiveTrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.connectivity.usecase.GetConnectivityUseCase;
import com.talviren.radio.francebleu.android.domain.date.usecase.GetCurrentDateUseCase;
import com.talviren.radio.francebleu.android.domain.ephemeris.GetTodayEphemerisUseCase;
import com.talviren.radio.francebleu.android.domain.highlight.usecase.HomeLiveNowUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.GetLiveMetadataUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.InitLiveMetadataUseCase;
import com.talviren.radio.francebleu.android.domain.live.usecase.StopLiveMetadataWorkUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.DeeplinkPlayerLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.GetTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so the object graph can request LiveUseCases without caring that it is filled
 * by field injection rather than constructor arguments.
 */
public final class LiveUseCases_Factory implements Factory<LiveUseCases> {
  /**
   * One provider per use case. The field order matches the constructor parameters, the create()
   * parameters and the inject calls in get(), and all four must stay aligned when a provider is
   * added or removed.
   */
  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider;

  private final Provider<DeeplinkPlayerLiveUseCase> deeplinkPlayerLiveUseCaseProvider;

  private final Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider;

  /**
   * The inject method that consumes this provider is injectPlayerTogglePlayListUseCases, so a
   * search by the type name PlayerTogglePlaylistUseCase will not find it.
   */
  private final Provider<PlayerTogglePlaylistUseCase> playerTogglePlayListUseCasesProvider;

  private final Provider<GetCurrentDateUseCase> getCurrentDateUseCaseProvider;

  /**
   * The type is GetTodayEphemerisUseCase, but both this field and its inject method use the
   * shorter getEphemeris name.
   */
  private final Provider<GetTodayEphemerisUseCase> getEphemerisUseCaseProvider;

  private final Provider<WeatherUseCase> weatherUseCaseProvider;

  private final Provider<HomeLiveNowUseCase> homeLiveNowUseCaseProvider;

  private final Provider<GetLiveNextActualitiesUseCase> getLiveNextActualitiesUseCaseProvider;

  private final Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider;

  private final Provider<LiveTrackClickUseCase> liveTrackClickUseCaseProvider;

  /**
   * The live-metadata use cases come from three separate providers, and get() injects each one as
   * a separate field.
   */
  private final Provider<InitLiveMetadataUseCase> initLiveMetadataUseCaseProvider;

  private final Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider;

  private final Provider<StopLiveMetadataWorkUseCase> stopLiveMetadataWorkUseCaseProvider;

  private final Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider;

  /**
   * Stores the nineteen providers without calling any of them, so building this factory never
   * creates a use case. The parameters are positional and share many similar types, so a swapped
   * pair of arguments is only caught where the types differ.
   */
  public LiveUseCases_Factory(Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<DeeplinkPlayerLiveUseCase> deeplinkPlayerLiveUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlayListUseCasesProvider,
      Provider<GetCurrentDateUseCase> getCurrentDateUseCaseProvider,
      Provider<GetTodayEphemerisUseCase> getEphemerisUseCaseProvider,
      Provider<WeatherUseCase> weatherUseCaseProvider,
      Provider<HomeLiveNowUseCase> homeLiveNowUseCaseProvider,
      Provider<GetLiveNextActualitiesUseCase> getLiveNextActualitiesUseCaseProvider,
      Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider,
      Provider<LiveTrackClickUseCase> liveTrackClickUseCaseProvider,
      Provider<InitLiveMetadataUseCase> initLiveMetadataUseCaseProvider,
      Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider,
      Provider<StopLiveMetadataWorkUseCase> stopLiveMetadataWorkUseCaseProvider,
      Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider) {
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.playerInitializeUseCaseProvider = playerInitializeUseCaseProvider;
    this.getPlayerStateUseCaseProvider = getPlayerStateUseCaseProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.playerToggleLiveUseCaseProvider = playerToggleLiveUseCaseProvider;
    this.deeplinkPlayerLiveUseCaseProvider = deeplinkPlayerLiveUseCaseProvider;
    this.playerToggleDiffusionUseCaseProvider = playerToggleDiffusionUseCaseProvider;
    this.playerTogglePlayListUseCasesProvider = playerTogglePlayListUseCasesProvider;
    this.getCurrentDateUseCaseProvider = getCurrentDateUseCaseProvider;
    this.getEphemerisUseCaseProvider = getEphemerisUseCaseProvider;
    this.weatherUseCaseProvider = weatherUseCaseProvider;
    this.homeLiveNowUseCaseProvider = homeLiveNowUseCaseProvider;
    this.getLiveNextActualitiesUseCaseProvider = getLiveNextActualitiesUseCaseProvider;
    this.getConnectivityUseCaseProvider = getConnectivityUseCaseProvider;
    this.liveTrackClickUseCaseProvider = liveTrackClickUseCaseProvider;
    this.initLiveMetadataUseCaseProvider = initLiveMetadataUseCaseProvider;
    this.getLiveMetadataUseCaseProvider = getLiveMetadataUseCaseProvider;
    this.stopLiveMetadataWorkUseCaseProvider = stopLiveMetadataWorkUseCaseProvider;
    this.getTvStationSelectedUseCaseProvider = getTvStationSelectedUseCaseProvider;
  }

  /**
   * Construction happens in two steps: newInstance() calls the empty constructor, then each inject
   * call sets one field. The instance is returned only after all nineteen fields are set. If any
   * provider throws, the partly filled instance is dropped and the exception propagates to the
   * caller.
   */
  @Override
  public LiveUseCases get() {
    LiveUseCases instance = newInstance();
    // Providers are resolved in field order, one get() call each, so any provider that builds its
    // value on demand does so here, in this sequence.
    LiveUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectGetPlayerStateUseCase(instance, getPlayerStateUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectDeeplinkPlayerLiveUseCase(instance, deeplinkPlayerLiveUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCaseProvider.get());
    // Uses the provider whose field name differs from its type, as noted at the field declaration.
    LiveUseCases_MembersInjector.injectPlayerTogglePlayListUseCases(instance, playerTogglePlayListUseCasesProvider.get());
    LiveUseCases_MembersInjector.injectGetCurrentDateUseCase(instance, getCurrentDateUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectGetEphemerisUseCase(instance, getEphemerisUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectWeatherUseCase(instance, weatherUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectHomeLiveNowUseCase(instance, homeLiveNowUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectGetLiveNextActualitiesUseCase(instance, getLiveNextActualitiesUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectGetConnectivityUseCase(instance, getConnectivityUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectLiveTrackClickUseCase(instance, liveTrackClickUseCaseProvider.get());
    // The three live-metadata injections sit next to each other here in the same order as their
    // fields.
    LiveUseCases_MembersInjector.injectInitLiveMetadataUseCase(instance, initLiveMetadataUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectGetLiveMetadataUseCase(instance, getLiveMetadataUseCaseProvider.get());
    LiveUseCases_MembersInjector.injectStopLiveMetadataWorkUseCase(instance, stopLiveMetadataWorkUseCaseProvider.get());
    // Last of the nineteen. Any field of the bundle that has no matching inject call in this
    // method keeps its Java default of null.
    LiveUseCases_MembersInjector.injectGetTvStationSelectedUseCase(instance, getTvStationSelectedUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the nineteen providers, in the same order, to the
   * constructor. Like the constructor, it resolves nothing.
   */
  public static LiveUseCases_Factory create(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<DeeplinkPlayerLiveUseCase> deeplinkPlayerLiveUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlayListUseCasesProvider,
      Provider<GetCurrentDateUseCase> getCurrentDateUseCaseProvider,
      Provider<GetTodayEphemerisUseCase> getEphemerisUseCaseProvider,
      Provider<WeatherUseCase> weatherUseCaseProvider,
      Provider<HomeLiveNowUseCase> homeLiveNowUseCaseProvider,
      Provider<GetLiveNextActualitiesUseCase> getLiveNextActualitiesUseCaseProvider,
      Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider,
      Provider<LiveTrackClickUseCase> liveTrackClickUseCaseProvider,
      Provider<InitLiveMetadataUseCase> initLiveMetadataUseCaseProvider,
      Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider,
      Provider<StopLiveMetadataWorkUseCase> stopLiveMetadataWorkUseCaseProvider,
      Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider) {
    return new LiveUseCases_Factory(getStationUseCaseProvider, playerInitializeUseCaseProvider, getPlayerStateUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, playerToggleLiveUseCaseProvider, deeplinkPlayerLiveUseCaseProvider, playerToggleDiffusionUseCaseProvider, playerTogglePlayListUseCasesProvider, getCurrentDateUseCaseProvider, getEphemerisUseCaseProvider, weatherUseCaseProvider, homeLiveNowUseCaseProvider, getLiveNextActualitiesUseCaseProvider, getConnectivityUseCaseProvider, liveTrackClickUseCaseProvider, initLiveMetadataUseCaseProvider, getLiveMetadataUseCaseProvider, stopLiveMetadataWorkUseCaseProvider, getTvStationSelectedUseCaseProvider);
  }

  /**
   * Returns a bundle whose use-case fields are all unset. get() uses it as its first step, and a
   * caller using it directly must set the fields itself before the bundle is read.
   */
  public static LiveUseCases newInstance() {
    return new LiveUseCases();
  }
}
