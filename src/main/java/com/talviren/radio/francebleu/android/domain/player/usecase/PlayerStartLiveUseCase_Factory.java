/*
 * Builds PlayerStartLiveUseCase from a PlayerDomain. The provider is resolved only when get()
 * runs, and newInstance holds the constructor call used both by get() and by direct callers.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerStartLiveUseCase_Factory implements Factory<PlayerStartLiveUseCase> {
  /**
   * Only the provider reference is stored; nothing is resolved at construction.
   */
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerStartLiveUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerStartLiveUseCase get() {
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerStartLiveUseCase_Factory create(Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerStartLiveUseCase_Factory(playerDomainProvider);
  }

  public static PlayerStartLiveUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerStartLiveUseCase(playerDomain);
  }
}
