/*
 * Builds PauseAdUsecase from an AdDomain. The stored provider is only queried inside get(), which
 * forwards the result to newInstance and returns the freshly constructed use case.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase;

import com.talviren.radio.francebleu.android.domain.ads.AdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PauseAdUsecase_Factory implements Factory<PauseAdUsecase> {
  private final Provider<AdDomain> adDomainProvider;

  public PauseAdUsecase_Factory(Provider<AdDomain> adDomainProvider) {
    this.adDomainProvider = adDomainProvider;
  }

  @Override
  public PauseAdUsecase get() {
    return newInstance(adDomainProvider.get());
  }

  public static PauseAdUsecase_Factory create(Provider<AdDomain> adDomainProvider) {
    return new PauseAdUsecase_Factory(adDomainProvider);
  }

  /**
   * Each call creates a new PauseAdUsecase; whether the AdDomain passed in is shared between use
   * cases depends on the caller or the provider.
   */
  public static PauseAdUsecase newInstance(AdDomain adDomain) {
    return new PauseAdUsecase(adDomain);
  }
}
