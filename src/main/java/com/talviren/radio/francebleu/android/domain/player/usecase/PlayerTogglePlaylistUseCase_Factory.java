/*
 * Builds PlayerTogglePlaylistUseCase objects: create() wraps a PlayerDomain provider into this
 * factory, and get() resolves the domain once per call before handing it to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerTogglePlaylistUseCase_Factory implements Factory<PlayerTogglePlaylistUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerTogglePlaylistUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerTogglePlaylistUseCase get() {
    // Returns a new use case on every call, so two results share only what the provider returns
    // for PlayerDomain.
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerTogglePlaylistUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerTogglePlaylistUseCase_Factory(playerDomainProvider);
  }

  public static PlayerTogglePlaylistUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerTogglePlaylistUseCase(playerDomain);
  }
}
