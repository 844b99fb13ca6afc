/*
 * Supplies StartPlayerStateTracking objects. It holds an AnalyticDomain provider and, on each
 * get(), resolves it and passes the result to newInstance, which calls the constructor.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPlayerStateTracking_Factory implements Factory<StartPlayerStateTracking> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public StartPlayerStateTracking_Factory(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public StartPlayerStateTracking get() {
    // Nothing is memoised here, so every call to get() returns a new StartPlayerStateTracking
    // wired to whatever AnalyticDomain the provider gives back.
    return newInstance(analyticDomainProvider.get());
  }

  public static StartPlayerStateTracking_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new StartPlayerStateTracking_Factory(analyticDomainProvider);
  }

  public static StartPlayerStateTracking newInstance(AnalyticDomain analyticDomain) {
    return new StartPlayerStateTracking(analyticDomain);
  }
}
