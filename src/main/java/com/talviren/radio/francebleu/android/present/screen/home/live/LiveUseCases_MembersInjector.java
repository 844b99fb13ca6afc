/*
 * Fills the use-case fields of an existing LiveUseCases object, following Dagger's MembersInjector
 * contract. The nineteen providers are captured once, by the constructor or by create, and kept
 * for the injector's lifetime. Each injectMembers call asks every provider for one value in a
 * fixed order and passes it to a matching static setter, which writes straight into a field of the
 * target. The target must already exist, and its fields keep their default values until
 * injectMembers or the individual setters run.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state is the final provider references, so one injector can fill any number of
 * LiveUseCases targets, and each target gets values fetched at the moment it is injected.
 */
public final class LiveUseCases_MembersInjector implements MembersInjector<LiveUseCases> {
  /**
   * Each provider is read once per injectMembers call and never reassigned. Whether two targets
   * end up sharing one use case or getting fresh ones depends on how the provider was bound, not
   * on this class.
   */
  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider;

  private final Provider<DeeplinkPlayerLiveUseCase> deeplinkPlayerLiveUseCaseProvider;

  private final Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider;

  /**
   * The provider name, the target field playerTogglePlayListUseCases and the type
   * PlayerTogglePlaylistUseCase are spelled differently. A rename on LiveUseCases must keep the
   * assignment in injectPlayerTogglePlayListUseCases in step, or this class stops compiling.
   */
  private final Provider<PlayerTogglePlaylistUseCase> playerTogglePlayListUseCasesProvider;

  private final Provider<GetCurrentDateUseCase> getCurrentDateUseCaseProvider;

  /**
   * This is typed GetTodayEphemerisUseCase and lands in the target's getEphemerisUseCase field.
   * The three names differ, so search by type as well as by name when tracing it.
   */
  private final Provider<GetTodayEphemerisUseCase> getEphemerisUseCaseProvider;

  private final Provider<WeatherUseCase> weatherUseCaseProvider;

  private final Provider<HomeLiveNowUseCase> homeLiveNowUseCaseProvider;

  private final Provider<GetLiveNextActualitiesUseCase> getLiveNextActualitiesUseCaseProvider;

  private final Provider<GetConnectivityUseCase> getConnectivityUseCaseProvider;

  private final Provider<LiveTrackClickUseCase> liveTrackClickUseCaseProvider;

  private final Provider<InitLiveMetadataUseCase> initLiveMetadataUseCaseProvider;

  private final Provider<GetLiveMetadataUseCase> getLiveMetadataUseCaseProvider;

  private final Provider<StopLiveMetadataWorkUseCase> stopLiveMetadataWorkUseCaseProvider;

  private final Provider<GetTvStationSelectedUseCase> getTvStationSelectedUseCaseProvider;

  /**
   * The providers are stored without checks. A null provider is only noticed when injectMembers
   * calls get on it, which raises a NullPointerException after earlier fields have already been
   * written.
   */
  public LiveUseCases_MembersInjector(Provider<GetStationUseCase> getStationUseCaseProvider,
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
    // All nineteen parameter types are distinct. If two arguments are swapped at the call in
    // create, the code fails to compile instead of silently mixing providers up.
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
   * This static entry point returns the MembersInjector interface type and does nothing beyond the
   * constructor, with the providers passed through in the same positional order.
   */
  public static MembersInjector<LiveUseCases> create(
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
    return new LiveUseCases_MembersInjector(getStationUseCaseProvider, playerInitializeUseCaseProvider, getPlayerStateUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, playerToggleLiveUseCaseProvider, deeplinkPlayerLiveUseCaseProvider, playerToggleDiffusionUseCaseProvider, playerTogglePlayListUseCasesProvider, getCurrentDateUseCaseProvider, getEphemerisUseCaseProvider, weatherUseCaseProvider, homeLiveNowUseCaseProvider, getLiveNextActualitiesUseCaseProvider, getConnectivityUseCaseProvider, liveTrackClickUseCaseProvider, initLiveMetadataUseCaseProvider, getLiveMetadataUseCaseProvider, stopLiveMetadataWorkUseCaseProvider, getTvStationSelectedUseCaseProvider);
  }

  /**
   * Providers are asked in the order of the lines below. If one throws, fields set by earlier
   * lines stay set and later fields keep their previous values, so a partly injected target is
   * possible.
   */
  @Override
  public void injectMembers(LiveUseCases instance) {
    // Each provider's get is evaluated as an argument before the setter runs. With a null
    // instance, this first provider is still consulted before the field write throws a
    // NullPointerException.
    injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    injectGetPlayerStateUseCase(instance, getPlayerStateUseCaseProvider.get());
    injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCaseProvider.get());
    injectDeeplinkPlayerLiveUseCase(instance, deeplinkPlayerLiveUseCaseProvider.get());
    injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCaseProvider.get());
    // The setter and target field use the plural spelling playerTogglePlayListUseCases, but only
    // one PlayerTogglePlaylistUseCase object is passed.
    injectPlayerTogglePlayListUseCases(instance, playerTogglePlayListUseCasesProvider.get());
    injectGetCurrentDateUseCase(instance, getCurrentDateUseCaseProvider.get());
    injectGetEphemerisUseCase(instance, getEphemerisUseCaseProvider.get());
    injectWeatherUseCase(instance, weatherUseCaseProvider.get());
    injectHomeLiveNowUseCase(instance, homeLiveNowUseCaseProvider.get());
    injectGetLiveNextActualitiesUseCase(instance, getLiveNextActualitiesUseCaseProvider.get());
    injectGetConnectivityUseCase(instance, getConnectivityUseCaseProvider.get());
    injectLiveTrackClickUseCase(instance, liveTrackClickUseCaseProvider.get());
    // The init, get and stop metadata use cases are fetched and stored as three independent
    // objects. Nothing here relates them or imposes an order on their later use.
    injectInitLiveMetadataUseCase(instance, initLiveMetadataUseCaseProvider.get());
    injectGetLiveMetadataUseCase(instance, getLiveMetadataUseCaseProvider.get());
    injectStopLiveMetadataWorkUseCase(instance, stopLiveMetadataWorkUseCaseProvider.get());
    // This is the last field written. No setter in this method reads a field set earlier, so
    // reordering the lines changes only the order in which providers are asked.
    injectGetTvStationSelectedUseCase(instance, getTvStationSelectedUseCaseProvider.get());
  }

  /**
   * Writing the field directly needs LiveUseCases to declare it non-private and visible from this
   * package. Because the setters are static, a single field can also be replaced without building
   * a full injector.
   */
  public static void injectGetStationUseCase(LiveUseCases instance,
      GetStationUseCase getStationUseCase) {
    instance.getStationUseCase = getStationUseCase;
  }

  public static void injectPlayerInitializeUseCase(LiveUseCases instance,
      PlayerInitializeUseCase playerInitializeUseCase) {
    instance.playerInitializeUseCase = playerInitializeUseCase;
  }

  public static void injectGetPlayerStateUseCase(LiveUseCases instance,
      GetPlayerStateUseCase getPlayerStateUseCase) {
    instance.getPlayerStateUseCase = getPlayerStateUseCase;
  }

  public static void injectGetPlayerPlaybackStateUseCase(LiveUseCases instance,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase) {
    instance.getPlayerPlaybackStateUseCase = getPlayerPlaybackStateUseCase;
  }

  public static void injectPlayerToggleLiveUseCase(LiveUseCases instance,
      PlayerToggleLiveUseCase playerToggleLiveUseCase) {
    instance.playerToggleLiveUseCase = playerToggleLiveUseCase;
  }

  public static void injectDeeplinkPlayerLiveUseCase(LiveUseCases instance,
      DeeplinkPlayerLiveUseCase deeplinkPlayerLiveUseCase) {
    instance.deeplinkPlayerLiveUseCase = deeplinkPlayerLiveUseCase;
  }

  public static void injectPlayerToggleDiffusionUseCase(LiveUseCases instance,
      PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase) {
    instance.playerToggleDiffusionUseCase = playerToggleDiffusionUseCase;
  }

  /**
   * Stores the playlist toggle use case under the field's own spelling. The setter name follows
   * the field, not the type name.
   */
  public static void injectPlayerTogglePlayListUseCases(LiveUseCases instance,
      PlayerTogglePlaylistUseCase playerTogglePlayListUseCases) {
    instance.playerTogglePlayListUseCases = playerTogglePlayListUseCases;
  }

  public static void injectGetCurrentDateUseCase(LiveUseCases instance,
      GetCurrentDateUseCase getCurrentDateUseCase) {
    instance.getCurrentDateUseCase = getCurrentDateUseCase;
  }

  /**
   * The parameter is named for the ephemeris in general but must be a GetTodayEphemerisUseCase,
   * the type the target field is declared with.
   */
  public static void injectGetEphemerisUseCase(LiveUseCases instance,
      GetTodayEphemerisUseCase getEphemerisUseCase) {
    instance.getEphemerisUseCase = getEphemerisUseCase;
  }

  /**
   * No null check is made, so passing null leaves the target's weatherUseCase null. The same holds
   * for every setter in this class.
   */
  public static void injectWeatherUseCase(LiveUseCases instance, WeatherUseCase weatherUseCase) {
    instance.weatherUseCase = weatherUseCase;
  }

  public static void injectHomeLiveNowUseCase(LiveUseCases instance,
      HomeLiveNowUseCase homeLiveNowUseCase) {
    instance.homeLiveNowUseCase = homeLiveNowUseCase;
  }

  public static void injectGetLiveNextActualitiesUseCase(LiveUseCases instance,
      GetLiveNextActualitiesUseCase getLiveNextActualitiesUseCase) {
    instance.getLiveNextActualitiesUseCase = getLiveNextActualitiesUseCase;
  }

  public static void injectGetConnectivityUseCase(LiveUseCases instance,
      GetConnectivityUseCase getConnectivityUseCase) {
    instance.getConnectivityUseCase = getConnectivityUseCase;
  }

  public static void injectLiveTrackClickUseCase(LiveUseCases instance,
      LiveTrackClickUseCase liveTrackClickUseCase) {
    instance.liveTrackClickUseCase = liveTrackClickUseCase;
  }

  public static void injectInitLiveMetadataUseCase(LiveUseCases instance,
      InitLiveMetadataUseCase initLiveMetadataUseCase) {
    // This only stores the reference and calls nothing on it. Any initialisation the name suggests
    // happens later, when LiveUseCases uses the object.
    instance.initLiveMetadataUseCase = initLiveMetadataUseCase;
  }

  public static void injectGetLiveMetadataUseCase(LiveUseCases instance,
      GetLiveMetadataUseCase getLiveMetadataUseCase) {
    instance.getLiveMetadataUseCase = getLiveMetadataUseCase;
  }

  public static void injectStopLiveMetadataWorkUseCase(LiveUseCases instance,
      StopLiveMetadataWorkUseCase stopLiveMetadataWorkUseCase) {
    instance.stopLiveMetadataWorkUseCase = stopLiveMetadataWorkUseCase;
  }

  public static void injectGetTvStationSelectedUseCase(LiveUseCases instance,
      GetTvStationSelectedUseCase getTvStationSelectedUseCase) {
    // A later call overwrites the value without complaint, so calling a setter again after
    // injectMembers replaces what the provider supplied.
    instance.getTvStationSelectedUseCase = getTvStationSelectedUseCase;
  }
}
