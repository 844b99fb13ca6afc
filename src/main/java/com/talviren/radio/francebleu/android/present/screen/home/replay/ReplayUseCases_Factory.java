/*
 * Produces ReplayUseCases objects by creating an empty instance and then filling its six fields,
 * instead of passing the dependencies to a constructor. get calls newInstance first. It then
 * passes each provider's value to the matching static setter in ReplayUseCases_MembersInjector, so
 * this factory and that injector must name the same set of fields. The six providers are stored
 * when the factory is built and are asked again on every get call.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetReplayNextActualitiesUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplayUseCases_Factory implements Factory<ReplayUseCases> {
  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  private final Provider<GetReplayActualitiesUseCase> getReplayActualitiesUseCaseProvider;

  private final Provider<GetReplayNextActualitiesUseCase> getReplayNextActualitiesUseCaseProvider;

  /**
   * Only stores the providers and calls none of them. A provider that cannot yet supply a value
   * therefore does not fail here, only later inside get.
   */
  public ReplayUseCases_Factory(Provider<GetStationUseCase> getStationUseCaseProvider,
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
   * The instance must exist before the setters run, because each one writes into it. Between
   * newInstance and the last setter some fields are still unset, which is why the object is
   * returned only after all six are written. If a provider throws part way through, the partly
   * filled instance is discarded and the exception propagates to the caller.
   */
  @Override
  public ReplayUseCases get() {
    ReplayUseCases instance = newInstance();
    ReplayUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    ReplayUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    ReplayUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    ReplayUseCases_MembersInjector.injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCaseProvider.get());
    ReplayUseCases_MembersInjector.injectGetReplayActualitiesUseCase(instance, getReplayActualitiesUseCaseProvider.get());
    ReplayUseCases_MembersInjector.injectGetReplayNextActualitiesUseCase(instance, getReplayNextActualitiesUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring code; it does the same as calling the constructor.
   */
  public static ReplayUseCases_Factory create(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider,
      Provider<GetReplayActualitiesUseCase> getReplayActualitiesUseCaseProvider,
      Provider<GetReplayNextActualitiesUseCase> getReplayNextActualitiesUseCaseProvider) {
    return new ReplayUseCases_Factory(getStationUseCaseProvider, playerInitializeUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, playerTogglePlaylistUseCaseProvider, getReplayActualitiesUseCaseProvider, getReplayNextActualitiesUseCaseProvider);
  }

  /**
   * Uses the no-argument constructor, so a ReplayUseCases obtained from this method alone has none
   * of its use cases set until the injector's setters run.
   */
  public static ReplayUseCases newInstance() {
    return new ReplayUseCases();
  }
}
