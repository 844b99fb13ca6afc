/*
 * Fills six player use-case fields on an already constructed AppAlarmCallbackReceiver. The
 * constructor, or the static create, stores one provider per field. injectMembers then asks each
 * provider for a value and routes it through a matching static inject method that writes the field
 * directly. Each static inject method can also be called on its own to set a single field without
 * touching any provider.
 */
package com.talviren.radio.francebleu.android.present.receiver;

import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerInitializeUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerStartLiveUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppAlarmCallbackReceiver_MembersInjector implements MembersInjector<AppAlarmCallbackReceiver> {
  private final Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider;

  private final Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider;

  private final Provider<PlayerStartLiveUseCase> playerStartLiveUseCaseProvider;

  private final Provider<PlayerIsPlayingUseCase> playerIsPlayingUseCaseProvider;

  private final Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  /**
   * The constructor only stores the providers, so building the injector resolves no use case.
   * Values are obtained only when injectMembers runs.
   */
  public AppAlarmCallbackReceiver_MembersInjector(
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<PlayerStartLiveUseCase> playerStartLiveUseCaseProvider,
      Provider<PlayerIsPlayingUseCase> playerIsPlayingUseCaseProvider,
      Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider) {
    this.playerInitializeUseCaseProvider = playerInitializeUseCaseProvider;
    this.playerToggleLiveUseCaseProvider = playerToggleLiveUseCaseProvider;
    this.playerStartLiveUseCaseProvider = playerStartLiveUseCaseProvider;
    this.playerIsPlayingUseCaseProvider = playerIsPlayingUseCaseProvider;
    this.getPlayerStateUseCaseProvider = getPlayerStateUseCaseProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
  }

  /**
   * create forwards to the constructor in the same parameter order. Every parameter has a
   * different Provider type argument, so the compiler rejects two swapped arguments.
   */
  public static MembersInjector<AppAlarmCallbackReceiver> create(
      Provider<PlayerInitializeUseCase> playerInitializeUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<PlayerStartLiveUseCase> playerStartLiveUseCaseProvider,
      Provider<PlayerIsPlayingUseCase> playerIsPlayingUseCaseProvider,
      Provider<GetPlayerStateUseCase> getPlayerStateUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider) {
    return new AppAlarmCallbackReceiver_MembersInjector(playerInitializeUseCaseProvider, playerToggleLiveUseCaseProvider, playerStartLiveUseCaseProvider, playerIsPlayingUseCaseProvider, getPlayerStateUseCaseProvider, getPlayerPlaybackStateUseCaseProvider);
  }

  @Override
  public void injectMembers(AppAlarmCallbackReceiver instance) {
    // Resolution runs in this fixed order, with one get call per provider per injection. If a
    // provider throws, the fields assigned above are already set and those below keep their
    // previous values.
    injectPlayerInitializeUseCase(instance, playerInitializeUseCaseProvider.get());
    injectPlayerToggleLiveUseCase(instance, playerToggleLiveUseCaseProvider.get());
    injectPlayerStartLiveUseCase(instance, playerStartLiveUseCaseProvider.get());
    injectPlayerIsPlayingUseCase(instance, playerIsPlayingUseCaseProvider.get());
    injectGetPlayerStateUseCase(instance, getPlayerStateUseCaseProvider.get());
    injectGetPlayerPlaybackStateUseCase(instance, getPlayerPlaybackStateUseCaseProvider.get());
  }

  /**
   * Each static inject method writes one receiver field from this package, so those fields must
   * not be private. A repeated call, or a second injectMembers on the same instance, overwrites
   * the value.
   */
  public static void injectPlayerInitializeUseCase(AppAlarmCallbackReceiver instance,
      PlayerInitializeUseCase playerInitializeUseCase) {
    instance.playerInitializeUseCase = playerInitializeUseCase;
  }

  public static void injectPlayerToggleLiveUseCase(AppAlarmCallbackReceiver instance,
      PlayerToggleLiveUseCase playerToggleLiveUseCase) {
    instance.playerToggleLiveUseCase = playerToggleLiveUseCase;
  }

  public static void injectPlayerStartLiveUseCase(AppAlarmCallbackReceiver instance,
      PlayerStartLiveUseCase playerStartLiveUseCase) {
    instance.playerStartLiveUseCase = playerStartLiveUseCase;
  }

  public static void injectPlayerIsPlayingUseCase(AppAlarmCallbackReceiver instance,
      PlayerIsPlayingUseCase playerIsPlayingUseCase) {
    instance.playerIsPlayingUseCase = playerIsPlayingUseCase;
  }

  public static void injectGetPlayerStateUseCase(AppAlarmCallbackReceiver instance,
      GetPlayerStateUseCase getPlayerStateUseCase) {
    instance.getPlayerStateUseCase = getPlayerStateUseCase;
  }

  public static void injectGetPlayerPlaybackStateUseCase(AppAlarmCallbackReceiver instance,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase) {
    instance.getPlayerPlaybackStateUseCase = getPlayerPlaybackStateUseCase;
  }
}
