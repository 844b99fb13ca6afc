/*
 * Builds ToggleStepUseCase objects: the factory keeps a Provider of PlayerDomain, and each get()
 * takes a PlayerDomain from it and passes that to the constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleStepUseCase_Factory implements Factory<ToggleStepUseCase> {
  private final Provider<PlayerDomain> playerDomainProvider;

  public ToggleStepUseCase_Factory(Provider<PlayerDomain> playerDomainProvider) {
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public ToggleStepUseCase get() {
    // Each call builds a new use case. Whether two use cases share one PlayerDomain depends only
    // on the provider that was passed to the factory.
    return newInstance(playerDomainProvider.get());
  }

  public static ToggleStepUseCase_Factory create(Provider<PlayerDomain> playerDomainProvider) {
    return new ToggleStepUseCase_Factory(playerDomainProvider);
  }

  public static ToggleStepUseCase newInstance(PlayerDomain playerDomain) {
    return new ToggleStepUseCase(playerDomain);
  }
}
