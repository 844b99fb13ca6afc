/*
 * Fills the six use case fields of an existing ReplayUseCases, taking each value from an injected
 * provider. injectMembers gets each provider's value and passes it to a static setter that assigns
 * one field. ReplayUseCases_Factory calls the same setters right after creating a new instance, so
 * both injection paths write fields through these methods. The fields are assigned directly, so
 * they must be visible within this package.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayUseCases_MembersInjector implements MembersInjector<ReplayUseCases> {
  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  private final Provider<GetReplayActualitiesUseCase> getReplayActualitiesUseCaseProvider;

  private final Provider<GetReplayNextActualitiesUseCase> getReplayNextActualitiesUseCaseProvider;

  /**
   * Keeps the providers without calling them. Values are fetched only inside injectMembers, once
   * per field per call.
   */
  public ReplayUseCases_MembersInjector(Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider,
      Provider<GetReplayActualitiesUseCase> getReplayActualitiesUseCaseProvider,
      Provider<GetReplayNextActualitiesUseCase> getReplayNextActualitiesUseCaseProvider) {
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.playerInitializeUseCaseProvider = playerInitializeUseCaseProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.playerTogglePlaylistUseCaseProvider = playerTogglePlaylistUseCaseProvider;
    this.getReplayActualitiesUseCaseProvider = getReplayActualitiesUseCaseProvider;
    this.getReplayNextActualitiesUseCaseProvider = getReplayNextActualitiesUseCaseProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend on the interface and not on this
   * class.
   */
  public static MembersInjector<ReplayUseCases> create(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider,
      Provider<GetReplayActualitiesUseCase> getReplayActualitiesUseCaseProvider,
      Provider<GetReplayNextActualitiesUseCase> getReplayNextActualitiesUseCaseProvider) {
    return new ReplayUseCases_MembersInjector(getStationUseCaseProvider, playerInitializeUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, playerTogglePlaylistUseCaseProvider, getReplayActualitiesUseCaseProvider, getReplayNextActualitiesUseCaseProvider);
  }

  /**
   * Fields are written in this order: station, player initialize, playback state, playlist toggle,
   * replay actualities, next replay actualities. Each setter overwrites its field, so calling this
   * again on the same instance replaces all six values. If a provider throws part way, the fields
   * set before it hold new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(ReplayUseCases instance) {
    injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCaseProvider.get());
    injectGetReplayActualitiesUseCase(instance, getReplayActualitiesUseCaseProvider.get());
    injectGetReplayNextActualitiesUseCase(instance, getReplayNextActualitiesUseCaseProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so a null argument leaves that use case
   * null on the instance. ReplayUseCases_Factory.get calls these setters directly.
   */
  public static void injectGetStationUseCase(ReplayUseCases instance,
      GetStationUseCase getStationUseCase) {
    instance.getStationUseCase = getStationUseCase;
  }

  /**
   * Public and static like the other setters, so one field can be replaced without creating an
   * injector or touching the other five.
   */
  public static void injectPlayerInitializeUseCase(ReplayUseCases instance,
      PlayerInitializeUseCase playerInitializeUseCase) {
    instance.playerInitializeUseCase = playerInitializeUseCase;
  }

  public static void injectGetPlayerPlaybackStateUseCase(ReplayUseCases instance,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase) {
    instance.getPlayerPlaybackStateUseCase = getPlayerPlaybackStateUseCase;
  }

  public static void injectPlayerTogglePlaylistUseCase(ReplayUseCases instance,
      PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase) {
    instance.playerTogglePlaylistUseCase = playerTogglePlaylistUseCase;
  }

  /**
   * This setter and injectGetReplayNextActualitiesUseCase below are separate calls. Code that
   * calls only one of them leaves the other field as it was.
   */
  public static void injectGetReplayActualitiesUseCase(ReplayUseCases instance,
      GetReplayActualitiesUseCase getReplayActualitiesUseCase) {
    instance.getReplayActualitiesUseCase = getReplayActualitiesUseCase;
  }

  public static void injectGetReplayNextActualitiesUseCase(ReplayUseCases instance,
      GetReplayNextActualitiesUseCase getReplayNextActualitiesUseCase) {
    instance.getReplayNextActualitiesUseCase = getReplayNextActualitiesUseCase;
  }
}
