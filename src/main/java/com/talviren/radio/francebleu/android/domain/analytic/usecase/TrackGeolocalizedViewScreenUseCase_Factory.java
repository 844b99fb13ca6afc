/*
 * Builds TrackGeolocalizedViewScreenUseCase from four collaborators: an AnalyticDomain, an
 * ActualityDomain, a StationRepository and a StationDomain. Its constructor and create() only
 * capture the providers. get() resolves each one once per call and forwards them to newInstance,
 * which constructs a new use case.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGeolocalizedViewScreenUseCase_Factory implements Factory<TrackGeolocalizedViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  /**
   * Station data arrives through two separate dependencies, this StationRepository and the
   * StationDomain below, and the use case receives both.
   */
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<StationDomain> stationDomainProvider;

  public TrackGeolocalizedViewScreenUseCase_Factory(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<StationDomain> stationDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.actualityDomainProvider = actualityDomainProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public TrackGeolocalizedViewScreenUseCase get() {
    // The providers are queried left to right: analytics, actuality, station repository, station
    // domain. An exception from one stops the later providers from being called, and no use case
    // is returned.
    return newInstance(analyticDomainProvider.get(), actualityDomainProvider.get(), stationRepositoryProvider.get(), stationDomainProvider.get());
  }

  public static TrackGeolocalizedViewScreenUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<StationDomain> stationDomainProvider) {
    return new TrackGeolocalizedViewScreenUseCase_Factory(analyticDomainProvider, actualityDomainProvider, stationRepositoryProvider, stationDomainProvider);
  }

  /**
   * The parameter order here must match both get() and the use case's constructor; each type
   * appears only once, so a mismatch is caught at compile time.
   */
  public static TrackGeolocalizedViewScreenUseCase newInstance(AnalyticDomain analyticDomain,
      ActualityDomain actualityDomain, StationRepository stationRepository,
      StationDomain stationDomain) {
    return new TrackGeolocalizedViewScreenUseCase(analyticDomain, actualityDomain, stationRepository, stationDomain);
  }
}
