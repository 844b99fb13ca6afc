/*
 * Hands out GetAdStatusUsecase objects: the factory keeps a Provider of AdDomain, and each get()
 * asks it for an AdDomain and passes that to newInstance, which calls the use case's constructor.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase;

import com.talviren.radio.francebleu.android.domain.ads.AdDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdStatusUsecase_Factory implements Factory<GetAdStatusUsecase> {
  private final Provider<AdDomain> adDomainProvider;

  public GetAdStatusUsecase_Factory(Provider<AdDomain> adDomainProvider) {
    this.adDomainProvider = adDomainProvider;
  }

  @Override
  public GetAdStatusUsecase get() {
    // The AdDomain is resolved when get() runs, not when the factory is built, so each call sees
    // whatever the provider returns at that moment.
    return newInstance(adDomainProvider.get());
  }

  public static GetAdStatusUsecase_Factory create(Provider<AdDomain> adDomainProvider) {
    return new GetAdStatusUsecase_Factory(adDomainProvider);
  }

  public static GetAdStatusUsecase newInstance(AdDomain adDomain) {
    return new GetAdStatusUsecase(adDomain);
  }
}
