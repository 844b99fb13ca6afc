/*
 * Wraps the GetStationUseCase constructor in a Dagger Factory: a StationDomain provider is stored
 * at construction and queried on every get(), whose result newInstance turns into a fresh use
 * case.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase;

import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStationUseCase_Factory implements Factory<GetStationUseCase> {
  private final Provider<StationDomain> stationDomainProvider;

  public GetStationUseCase_Factory(Provider<StationDomain> stationDomainProvider) {
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public GetStationUseCase get() {
    return newInstance(stationDomainProvider.get());
  }

  public static GetStationUseCase_Factory create(Provider<StationDomain> stationDomainProvider) {
    // Same result as calling the constructor directly.
    return new GetStationUseCase_Factory(stationDomainProvider);
  }

  public static GetStationUseCase newInstance(StationDomain stationDomain) {
    return new GetStationUseCase(stationDomain);
  }
}
