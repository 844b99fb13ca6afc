/*
 * Supplies PlayerIsPlayingUseCase objects: create() stores a PlayerDomain provider, get() resolves
 * it once per call, and newInstance runs the constructor with the result.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerIsPlayingUseCase_Factory implements Factory<PlayerIsPlayingUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerIsPlayingUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerIsPlayingUseCase get() {
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerIsPlayingUseCase_Factory create(Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerIsPlayingUseCase_Factory(playerDomainProvider);
  }

  /**
   * Lets a caller build the use case from an existing PlayerDomain without any provider.
   */
  public static PlayerIsPlayingUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerIsPlayingUseCase(playerDomain);
  }
}
