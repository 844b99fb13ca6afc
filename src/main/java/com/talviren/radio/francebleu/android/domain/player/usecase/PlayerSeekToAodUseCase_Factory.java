/*
 * Creates PlayerSeekToAodUseCase objects whose only dependency, a PlayerDomain, comes from the
 * held provider inside get() and is passed to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSeekToAodUseCase_Factory implements Factory<PlayerSeekToAodUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerSeekToAodUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerSeekToAodUseCase get() {
    // Nothing is cached here, so repeated calls return distinct use case objects, each holding
    // whatever the provider returns.
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerSeekToAodUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerSeekToAodUseCase_Factory(playerDomainProvider);
  }

  public static PlayerSeekToAodUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerSeekToAodUseCase(playerDomain);
  }
}
