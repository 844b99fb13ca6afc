/*
 * Supplies GetPlayerPlaybackStateUseCase built around a PlayerDomain. get() resolves the domain
 * from the provider on every call and passes it to newInstance, which holds the only constructor
 * call in this class.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayerPlaybackStateUseCase_Factory implements Factory<GetPlayerPlaybackStateUseCase> {
  /**
   * Stored as a provider so that the PlayerDomain is looked up only when an instance is requested.
   */
  private final Provider<PlayerDomain> playerDomainProvider;

  public GetPlayerPlaybackStateUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public GetPlayerPlaybackStateUseCase get() {
    return newInstance(playerDomainProvider.get());
  }

  public static GetPlayerPlaybackStateUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new GetPlayerPlaybackStateUseCase_Factory(playerDomainProvider);
  }

  public static GetPlayerPlaybackStateUseCase newInstance(PlayerDomain playerDomain) {
    return new GetPlayerPlaybackStateUseCase(playerDomain);
  }
}
