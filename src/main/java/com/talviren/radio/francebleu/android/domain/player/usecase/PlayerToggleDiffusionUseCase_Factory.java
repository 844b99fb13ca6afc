/*
 * Supplies PlayerToggleDiffusionUseCase built around a PlayerDomain. The domain is looked up from
 * the held provider on every get() and handed to newInstance, which calls the constructor.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerToggleDiffusionUseCase_Factory implements Factory<PlayerToggleDiffusionUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerToggleDiffusionUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerToggleDiffusionUseCase get() {
    // Whatever the provider returns, null included, reaches the constructor unchanged; this
    // factory adds no checks and no caching.
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerToggleDiffusionUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerToggleDiffusionUseCase_Factory(playerDomainProvider);
  }

  public static PlayerToggleDiffusionUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerToggleDiffusionUseCase(playerDomain);
  }
}
