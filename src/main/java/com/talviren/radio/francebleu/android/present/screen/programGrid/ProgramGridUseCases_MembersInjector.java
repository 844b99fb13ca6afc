/*
 * Writes nine use-case dependencies into an existing ProgramGridUseCases object, covering station,
 * player and program-grid operations. An instance holds one provider per field, and injectMembers
 * resolves each provider and assigns the result. The public static inject methods do the
 * individual assignments. ProgramGridUseCases_Factory shares them, calling them directly right
 * after constructing the object. Keeping the per-field writes in these static methods means both
 * paths assign the same fields in the same way.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ProgramGridUseCases}.
 */
public final class ProgramGridUseCases_MembersInjector implements MembersInjector<ProgramGridUseCases> {
  /**
   * Like the other eight provider fields, this is set once in the constructor and read only in
   * injectMembers; the static inject methods never use it.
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
   * Stores the nine providers unchanged and unresolved; no provider is called until injectMembers
   * runs.
   */
  public ProgramGridUseCases_MembersInjector(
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
   * Static helper equivalent to calling the constructor with the same nine providers in the same
   * order.
   */
  public static MembersInjector<ProgramGridUseCases> create(
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<GetProgramGridUseCase> getProgramGridUseCaseProvider,
      Provider<GetProgramGridNextUseCase> getProgramGridNextUseCaseProvider,
      Provider<ToggleStepUseCase> toggleStepUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider) {
    return new ProgramGridUseCases_MembersInjector(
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
   * Resolves and assigns the fields in declaration order, one provider call each; running it again
   * on the same instance overwrites every field with freshly fetched values.
   */
  @Override
  public void injectMembers(ProgramGridUseCases instance) {
    // The assignments do not depend on one another; only the sequence in which the providers are
    // queried follows this order.
    injectGetStationUseCase(instance, getStationUseCaseProvider.get());
    injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
    injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCaseProvider.get());
    injectGetProgramGridUseCase(instance, getProgramGridUseCaseProvider.get());
    injectGetProgramGridNextUseCase(instance, getProgramGridNextUseCaseProvider.get());
    injectToggleStepUseCase(instance, toggleStepUseCaseProvider.get());
    injectPlayerToggleDiffusionUseCase(instance, playerToggleDiffusionUseCaseProvider.get());
    injectPlayerTogglePlaylistUseCase(instance, playerTogglePlaylistUseCaseProvider.get());
  }

  /**
   * Injects the getStationUseCase field of the receiver.
   */
  public static void injectGetStationUseCase(ProgramGridUseCases instance,
      GetStationUseCase getStationUseCase) {
    // A plain field write that works only because ProgramGridUseCases shares this package and the
    // field is not private; the value is stored as given, null included.
    instance.getStationUseCase = getStationUseCase;
  }

  /**
   * Injects the playerInitializeUseCase field of the receiver.
   */
  public static void injectPlayerInitializeUseCase(ProgramGridUseCases instance,
      PlayerInitializeUseCase playerInitializeUseCase) {
    instance.playerInitializeUseCase = playerInitializeUseCase;
  }

  /**
   * Injects the getPlayerPlaybackStateUseCase field of the receiver.
   */
  public static void injectGetPlayerPlaybackStateUseCase(ProgramGridUseCases instance,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase) {
    instance.getPlayerPlaybackStateUseCase = getPlayerPlaybackStateUseCase;
  }

  /**
   * Injects the playerToggleLiveUseCase field of the receiver.
   */
  public static void injectPlayerToggleLiveUseCase(ProgramGridUseCases instance,
      PlayerToggleLiveUseCase playerToggleLiveUseCase) {
    instance.playerToggleLiveUseCase = playerToggleLiveUseCase;
  }

  /**
   * Injects the getProgramGridUseCase field of the receiver.
   */
  public static void injectGetProgramGridUseCase(ProgramGridUseCases instance,
      GetProgramGridUseCase getProgramGridUseCase) {
    // ProgramGridUseCases_Factory calls this and the other inject methods statically right after
    // newInstance, so changing a signature here affects that factory too.
    instance.getProgramGridUseCase = getProgramGridUseCase;
  }

  /**
   * Injects the getProgramGridNextUseCase field of the receiver.
   */
  public static void injectGetProgramGridNextUseCase(ProgramGridUseCases instance,
      GetProgramGridNextUseCase getProgramGridNextUseCase) {
    instance.getProgramGridNextUseCase = getProgramGridNextUseCase;
  }

  /**
   * Injects the toggleStepUseCase field of the receiver.
   */
  public static void injectToggleStepUseCase(ProgramGridUseCases instance,
      ToggleStepUseCase toggleStepUseCase) {
    // Each inject method replaces whatever the field held before; the old value is never read.
    instance.toggleStepUseCase = toggleStepUseCase;
  }

  /**
   * Injects the playerToggleDiffusionUseCase field of the receiver.
   */
  public static void injectPlayerToggleDiffusionUseCase(ProgramGridUseCases instance,
      PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase) {
    instance.playerToggleDiffusionUseCase = playerToggleDiffusionUseCase;
  }

  /**
   * Injects the playerTogglePlaylistUseCase field of the receiver.
   */
  public static void injectPlayerTogglePlaylistUseCase(ProgramGridUseCases instance,
      PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase) {
    // This is the last assignment both in injectMembers and in ProgramGridUseCases_Factory.get;
    // after it, all nine fields hold the values the providers returned.
    instance.playerTogglePlaylistUseCase = playerTogglePlaylistUseCase;
  }
}
