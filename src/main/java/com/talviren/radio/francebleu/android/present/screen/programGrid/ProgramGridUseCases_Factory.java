/*
 * Builds ProgramGridUseCases objects for the dependency graph. It keeps nine providers, one for
 * each use case of the player, station and program-grid kinds that ProgramGridUseCases holds. On
 * each get it creates a new instance with the no-argument constructor, then fills its fields
 * through the static inject methods of ProgramGridUseCases_MembersInjector rather than through
 * constructor parameters. Construction and field filling therefore live in two classes: a field
 * added to ProgramGridUseCases needs both a provider here and a matching inject method in the
 * members injector.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridNextUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetProgramGridUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.ToggleStepUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link ProgramGridUseCases}.
 */
public final class ProgramGridUseCases_Factory implements Factory<ProgramGridUseCases> {
  /**
   * Providers are stored unresolved, so dependencies are obtained on each get call; whether two
   * calls receive the same use case object depends on how each provider is bound.
   */
  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider;

  private final Provider<GetProgramGridUseCase> getProgramGridUseCaseProvider;

  private final Provider<GetProgramGridNextUseCase> getProgramGridNextUseCaseProvider;

  private final Provider<ToggleStepUseCase> toggleStepUseCaseProvider;

  private final Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  /**
   * Each argument is stored exactly as given and none is called here; a null provider would only
   * surface when get dereferences it.
   */
  public ProgramGridUseCases_Factory(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<GetProgramGridUseCase> getProgramGridUseCaseProvider,
      Provider<GetProgramGridNextUseCase> getProgramGridNextUseCaseProvider,
      Provider<ToggleStepUseCase> toggleStepUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider) {
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.playerInitializeUseCaseProvider = playerInitializeUseCaseProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.playerToggleLiveUseCaseProvider = playerToggleLiveUseCaseProvider;
    this.getProgramGridUseCaseProvider = getProgramGridUseCaseProvider;
    this.getProgramGridNextUseCaseProvider = getProgramGridNextUseCaseProvider;
    this.toggleStepUseCaseProvider = toggleStepUseCaseProvider;
    this.playerToggleDiffusionUseCaseProvider = playerToggleDiffusionUseCaseProvider;
    this.playerTogglePlaylistUseCaseProvider = playerTogglePlaylistUseCaseProvider;
  }

  /**
   * Each call returns a distinct object, since newInstance always uses new; the nine fields are
   * then written in a fixed order, with each provider asked once.
   */
  @Override
  public ProgramGridUseCases get() {
    // Creation has to come first because the inject methods need an existing target object to
    // write into.
    ProgramGridUseCases instance = newInstance();
    ProgramGridUseCases_MembersInjector.injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectGetProgramGridUseCase(instance, getProgramGridUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectGetProgramGridNextUseCase(instance, getProgramGridNextUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectToggleStepUseCase(instance, toggleStepUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCaseProvider.get());
    ProgramGridUseCases_MembersInjector.injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCaseProvider.get());
    // The instance is handed out only after all nine writes, so callers of get never see it before
    // its use-case fields have been assigned.
    return instance;
  }

  /**
   * Passes the nine providers through in constructor order; this class keeps no cached result, so
   * any sharing of instances comes from the providers themselves.
   */
  public static ProgramGridUseCases_Factory create(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<GetProgramGridUseCase> getProgramGridUseCaseProvider,
      Provider<GetProgramGridNextUseCase> getProgramGridNextUseCaseProvider,
      Provider<ToggleStepUseCase> toggleStepUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider) {
    return new ProgramGridUseCases_Factory(
        getStationUseCaseProvider,
        playerInitializeUseCaseProvider,
        getPlayerPlaybackStateUseCaseProvider,
        playerToggleLiveUseCaseProvider,
        getProgramGridUseCaseProvider,
        getProgramGridNextUseCaseProvider,
        toggleStepUseCaseProvider,
        playerToggleDiffusionUseCaseProvider,
        playerTogglePlaylistUseCaseProvider);
  }

  /**
   * Calls only the no-argument constructor and performs none of the field injection, so a caller
   * that uses this method directly must run the inject methods itself.
   */
  public static ProgramGridUseCases newInstance() {
    return new ProgramGridUseCases();
  }
}
