/*
 * Produces GetAllBleuStationsUseCase instances for Dagger by pairing a stored StationRepository
 * provider with the use case constructor; create() and the public constructor lead to the same
 * factory, and get() is the step that fetches the repository.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase;

import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllBleuStationsUseCase_Factory implements Factory<GetAllBleuStationsUseCase> {
  private final Provider<StationRepository> stationRepositoryProvider;

  public GetAllBleuStationsUseCase_Factory(Provider<StationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public GetAllBleuStationsUseCase get() {
    return newInstance(stationRepositoryProvider.get());
  }

  public static GetAllBleuStationsUseCase_Factory create(
      Provider<StationRepository> stationRepositoryProvider) {
    return new GetAllBleuStationsUseCase_Factory(stationRepositoryProvider);
  }

  /**
   * Static so callers can skip the provider and pass a StationRepository directly; it adds no
   * checks of its own.
   */
  public static GetAllBleuStationsUseCase newInstance(StationRepository stationRepository) {
    return new GetAllBleuStationsUseCase(stationRepository);
  }
}
