/*
 * Makes IsStationSelectedUseCase objects for Dagger from a stored StationDomain provider, which is
 * first asked for a value when get() runs; the value then goes through newInstance into the use
 * case constructor.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase;

import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsStationSelectedUseCase_Factory implements Factory<IsStationSelectedUseCase> {
  private final Provider<StationDomain> stationDomainProvider;

  public IsStationSelectedUseCase_Factory(Provider<StationDomain> stationDomainProvider) {
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public IsStationSelectedUseCase get() {
    // A new IsStationSelectedUseCase comes back on every call.
    return newInstance(stationDomainProvider.get());
  }

  public static IsStationSelectedUseCase_Factory create(
      Provider<StationDomain> stationDomainProvider) {
    return new IsStationSelectedUseCase_Factory(stationDomainProvider);
  }

  public static IsStationSelectedUseCase newInstance(StationDomain stationDomain) {
    return new IsStationSelectedUseCase(stationDomain);
  }
}
