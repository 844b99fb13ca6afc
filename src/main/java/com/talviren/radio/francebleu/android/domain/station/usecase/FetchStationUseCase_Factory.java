/*
 * Creates FetchStationUseCase objects that wrap a StationRepository; the factory holds only the
 * repository's Provider and defers calling it until get(), so building the factory does not yet
 * need a repository.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase;

import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchStationUseCase_Factory implements Factory<FetchStationUseCase> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public FetchStationUseCase_Factory(Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public FetchStationUseCase get() {
    // Two get() calls give two distinct use cases, each built from whatever the provider returns
    // at that moment.
    return newInstance(stationRepositoryProvider.get());
  }

  public static FetchStationUseCase_Factory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new FetchStationUseCase_Factory(stationRepositoryProvider);
  }

  public static FetchStationUseCase newInstance(StationRepository stationRepository) {
    return new FetchStationUseCase(stationRepository);
  }
}
