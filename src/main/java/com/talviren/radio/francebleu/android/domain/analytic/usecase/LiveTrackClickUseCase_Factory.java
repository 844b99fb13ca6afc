/*
 * Assembles LiveTrackClickUseCase from an AnalyticDomain and a StationDomain. Both providers are
 * stored unopened by the constructor or create(). get() resolves them in the order analytics then
 * station, and passes both to newInstance, which builds a new use case each time.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTrackClickUseCase_Factory implements Factory<LiveTrackClickUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<StationDomain> stationDomainProvider;

  public LiveTrackClickUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider,
      Provider<StationDomain> stationDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public LiveTrackClickUseCase get() {
    // If the AnalyticDomain provider fails, the StationDomain provider is not called, because Java
    // evaluates the arguments left to right.
    return newInstance(analyticDomainProvider.get(), stationDomainProvider.get());
  }

  public static LiveTrackClickUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<StationDomain> stationDomainProvider) {
    return new LiveTrackClickUseCase_Factory(analyticDomainProvider, stationDomainProvider);
  }

  /**
   * Both arguments must follow the constructor's order; swapping them would not compile, since the
   * parameter types differ.
   */
  public static LiveTrackClickUseCase newInstance(AnalyticDomain analyticDomain,
      StationDomain stationDomain) {
    return new LiveTrackClickUseCase(analyticDomain, stationDomain);
  }
}
