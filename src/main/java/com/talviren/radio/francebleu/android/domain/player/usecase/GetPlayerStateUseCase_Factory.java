/*
 * Creates GetPlayerStateUseCase objects: each get() pulls a PlayerDomain from the stored provider
 * and hands it to newInstance, and create() wraps a provider into a new factory.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayerStateUseCase_Factory implements Factory<GetPlayerStateUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public GetPlayerStateUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public GetPlayerStateUseCase get() {
    // Each call returns a new use case; whether the PlayerDomain is reused is up to the provider.
    return newInstance(playerDomainProvider.get());
  }

  public static GetPlayerStateUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new GetPlayerStateUseCase_Factory(playerDomainProvider);
  }

  public static GetPlayerStateUseCase newInstance(PlayerDomain playerDomain) {
    return new GetPlayerStateUseCase(playerDomain);
  }
}
