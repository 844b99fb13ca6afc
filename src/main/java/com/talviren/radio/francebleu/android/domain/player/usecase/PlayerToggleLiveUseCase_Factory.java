/*
 * Creates PlayerToggleLiveUseCase with a PlayerDomain pulled from the stored provider on each
 * get(), leaving construction to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerToggleLiveUseCase_Factory implements Factory<PlayerToggleLiveUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerToggleLiveUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerToggleLiveUseCase get() {
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerToggleLiveUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerToggleLiveUseCase_Factory(playerDomainProvider);
  }

  /**
   * A direct construction path for callers that already hold a PlayerDomain; no provider is
   * involved.
   */
  public static PlayerToggleLiveUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerToggleLiveUseCase(playerDomain);
  }
}
