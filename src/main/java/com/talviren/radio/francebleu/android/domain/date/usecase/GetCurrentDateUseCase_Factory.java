/*
 * Builds GetCurrentDateUseCase objects from a Provider of DateDomain. create wraps the provider,
 * get pulls a DateDomain from it, and newInstance passes that to the constructor.
 */
package com.talviren.radio.francebleu.android.domain.date.usecase;

import com.talviren.radio.francebleu.android.domain.date.DateDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentDateUseCase_Factory implements Factory<GetCurrentDateUseCase> {
  private final Provider<DateDomain> dateDomainProvider;

  public GetCurrentDateUseCase_Factory(Provider<DateDomain> dateDomainProvider) {
    this.dateDomainProvider = dateDomainProvider;
  }

  @Override
  public GetCurrentDateUseCase get() {
    // Asks the provider for a DateDomain on every call, so each result is a new use case.
    return newInstance(dateDomainProvider.get());
  }

  public static GetCurrentDateUseCase_Factory create(Provider<DateDomain> dateDomainProvider) {
    return new GetCurrentDateUseCase_Factory(dateDomainProvider);
  }

  public static GetCurrentDateUseCase newInstance(DateDomain dateDomain) {
    return new GetCurrentDateUseCase(dateDomain);
  }
}
