package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PlayerIsPlayingLiveUseCase. Only the provider is kept, so the PlayerDomain is resolved
 * at get() time.
 */
public final class PlayerIsPlayingLiveUseCase_Factory implements Factory<PlayerIsPlayingLiveUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerIsPlayingLiveUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerIsPlayingLiveUseCase get() {
    // Every call returns a new use case.
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerIsPlayingLiveUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerIsPlayingLiveUseCase_Factory(playerDomainProvider);
  }

  public static PlayerIsPlayingLiveUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerIsPlayingLiveUseCase(playerDomain);
  }
}
