/*
 * Wires PlayerIsPlayingLiveUseCase to a StationRepository and a PlayerProvider. get() looks both
 * up, repository first, and passes them in that order to newInstance, which calls the two-argument
 * constructor. create() builds the factory from the two providers.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PlayerIsPlayingLiveUseCase. Only the providers are kept, so the StationRepository and
 * the PlayerProvider are resolved at get() time.
 */
public final class PlayerIsPlayingLiveUseCase_Factory implements Factory<PlayerIsPlayingLiveUseCase> {
  private final Provider<StationRepository> stationRepositoryProvider;

  /**
   * Holds a Provider whose get() yields a PlayerProvider, and that PlayerProvider is passed to the
   * use case as it is.
   */
  private final Provider<PlayerProvider> playerProviderProvider;

  public PlayerIsPlayingLiveUseCase_Factory(Provider<StationRepository> stationRepositoryProvider,
      Provider<PlayerProvider> playerProviderProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.playerProviderProvider = playerProviderProvider;
  }

  @Override
  public PlayerIsPlayingLiveUseCase get() {
    // Every call creates a new use case and queries each provider once; neither result is checked
    // for null.
    return newInstance(stationRepositoryProvider.get(), playerProviderProvider.get());
  }

  public static PlayerIsPlayingLiveUseCase_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<PlayerProvider> playerProviderProvider) {
    return new PlayerIsPlayingLiveUseCase_Factory(stationRepositoryProvider, playerProviderProvider);
  }

  public static PlayerIsPlayingLiveUseCase newInstance(StationRepository stationRepository,
      PlayerProvider playerProvider) {
    return new PlayerIsPlayingLiveUseCase(stationRepository, playerProvider);
  }
}
