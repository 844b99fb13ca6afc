/*
 * Creates TrackViewScreenUseCase objects from an AnalyticDomain. The factory stores the provider,
 * and each get() resolves it and constructs the use case through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackViewScreenUseCase_Factory implements Factory<TrackViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackViewScreenUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackViewScreenUseCase get() {
    // No caching takes place, so each call returns a distinct TrackViewScreenUseCase, even when
    // the provider hands back the same AnalyticDomain.
    return newInstance(analyticDomainProvider.get());
  }

  public static TrackViewScreenUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackViewScreenUseCase_Factory(analyticDomainProvider);
  }

  public static TrackViewScreenUseCase newInstance(AnalyticDomain analyticDomain) {
    return new TrackViewScreenUseCase(analyticDomain);
  }
}
