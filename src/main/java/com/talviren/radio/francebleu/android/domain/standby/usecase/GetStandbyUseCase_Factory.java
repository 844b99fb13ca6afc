/*
 * Builds GetStandbyUseCase objects for Dagger: the factory keeps a Provider of StandbyDomain, and
 * each get() asks that provider for a StandbyDomain and hands it to newInstance, which calls the
 * use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.standby.usecase;

import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStandbyUseCase_Factory implements Factory<GetStandbyUseCase> {
  private final Provider<StandbyDomain> standbyDomainProvider;

  public GetStandbyUseCase_Factory(Provider<StandbyDomain> standbyDomainProvider) {
    this.standbyDomainProvider = standbyDomainProvider;
  }

  @Override
  public GetStandbyUseCase get() {
    // No caching happens here, so each call returns a new use case, while whether the
    // StandbyDomain is shared depends on how its provider is bound.
    return newInstance(standbyDomainProvider.get());
  }

  public static GetStandbyUseCase_Factory create(Provider<StandbyDomain> standbyDomainProvider) {
    return new GetStandbyUseCase_Factory(standbyDomainProvider);
  }

  public static GetStandbyUseCase newInstance(StandbyDomain standbyDomain) {
    return new GetStandbyUseCase(standbyDomain);
  }
}
