/*
 * Builds PlayerInitializeUseCase with a PlayerDomain resolved from a provider at get() time. The
 * constructor call is left to newInstance, so direct and injected creation share one path.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerInitializeUseCase_Factory implements Factory<PlayerInitializeUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerInitializeUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerInitializeUseCase get() {
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerInitializeUseCase_Factory create(Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerInitializeUseCase_Factory(playerDomainProvider);
  }

  /**
   * Accepts an already resolved PlayerDomain and does no provider lookup.
   */
  public static PlayerInitializeUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerInitializeUseCase(playerDomain);
  }
}
