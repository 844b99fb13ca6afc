/*
 * Supplies StartAdUsecase instances. The factory holds one AdDomain provider and calls it once per
 * get(), then constructs the use case through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase;

import com.talviren.radio.francebleu.android.domain.ads.AdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartAdUsecase_Factory implements Factory<StartAdUsecase> {
  private final Provider<AdDomain> adDomainProvider;

  public StartAdUsecase_Factory(Provider<AdDomain> adDomainProvider) {
    this.adDomainProvider = adDomainProvider;
  }

  @Override
  public StartAdUsecase get() {
    return newInstance(adDomainProvider.get());
  }

  public static StartAdUsecase_Factory create(Provider<AdDomain> adDomainProvider) {
    return new StartAdUsecase_Factory(adDomainProvider);
  }

  /**
   * The constructor call is kept here so that get() and outside callers holding an AdDomain build
   * the use case the same way.
   */
  public static StartAdUsecase newInstance(AdDomain adDomain) {
    return new StartAdUsecase(adDomain);
  }
}
