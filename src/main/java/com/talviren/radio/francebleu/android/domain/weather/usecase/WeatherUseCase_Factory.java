/*
 * Creates WeatherUseCase objects for dagger from three dependencies: an ActualityDomain, a
 * StationDomain and a GetTimeUseCase. get() resolves the three providers left to right on every
 * call and hands the results to newInstance(), the only place in this factory that calls the
 * constructor.
 */
package com.talviren.radio.francebleu.android.domain.weather.usecase;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherUseCase_Factory implements Factory<WeatherUseCase> {
  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<StationDomain> stationDomainProvider;

  // Because dagger's Factory is itself a Provider, this can be a GetTimeUseCase_Factory, in which
  // case each get() here also builds a new GetTimeUseCase.
  private final Provider<GetTimeUseCase> timeUseCaseProvider;

  public WeatherUseCase_Factory(Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<GetTimeUseCase> timeUseCaseProvider) {
    this.actualityDomainProvider = actualityDomainProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.timeUseCaseProvider = timeUseCaseProvider;
  }

  @Override
  public WeatherUseCase get() {
    return newInstance(actualityDomainProvider.get(), stationDomainProvider.get(), timeUseCaseProvider.get());
  }

  public static WeatherUseCase_Factory create(Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<GetTimeUseCase> timeUseCaseProvider) {
    return new WeatherUseCase_Factory(actualityDomainProvider, stationDomainProvider, timeUseCaseProvider);
  }

  // Each call builds a new WeatherUseCase, and the arguments pass unchanged in the order
  // actuality, station, time.
  public static WeatherUseCase newInstance(ActualityDomain actualityDomain,
      StationDomain stationDomain, GetTimeUseCase timeUseCase) {
    return new WeatherUseCase(actualityDomain, stationDomain, timeUseCase);
  }
}
