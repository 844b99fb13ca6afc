/*
 * Creates TrackClickUseCase objects backed by an AnalyticDomain. The factory defers the provider
 * call to get(), then delegates construction to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackClickUseCase_Factory implements Factory<TrackClickUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackClickUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackClickUseCase get() {
    return newInstance(analyticDomainProvider.get());
  }

  public static TrackClickUseCase_Factory create(Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackClickUseCase_Factory(analyticDomainProvider);
  }

  /**
   * Direct construction path; it bypasses the provider, so the caller owns the choice of
   * AnalyticDomain instance.
   */
  public static TrackClickUseCase newInstance(AnalyticDomain analyticDomain) {
    return new TrackClickUseCase(analyticDomain);
  }
}
