/*
 * Produces PlayerToggleAodUseCase objects: get() asks the stored provider for a PlayerDomain and
 * passes it to newInstance, while create() is the static way to build this factory.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerToggleAodUseCase_Factory implements Factory<PlayerToggleAodUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public PlayerToggleAodUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public PlayerToggleAodUseCase get() {
    // Makes one provider lookup and builds one new object per call.
    return newInstance(playerDomainProvider.get());
  }

  public static PlayerToggleAodUseCase_Factory create(
      Provider<PlayerDomain> playerDomainProvider) {
    return new PlayerToggleAodUseCase_Factory(playerDomainProvider);
  }

  public static PlayerToggleAodUseCase newInstance(PlayerDomain playerDomain) {
    return new PlayerToggleAodUseCase(playerDomain);
  }
}
