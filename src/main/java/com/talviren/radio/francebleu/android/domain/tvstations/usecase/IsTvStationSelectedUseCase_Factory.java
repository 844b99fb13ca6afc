/*
 * Creates IsTvStationSelectedUseCase objects for dagger. The factory keeps only the
 * TvStationRepository provider it was built with, resolves it each time get() runs and passes the
 * result to newInstance(), the one place in this factory that calls the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.usecase;

import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsTvStationSelectedUseCase_Factory implements Factory<IsTvStationSelectedUseCase> {
  private final Provider<TvStationRepository> tvStationRepositoryProvider;

  public IsTvStationSelectedUseCase_Factory(
      Provider<TvStationRepository> tvStationRepositoryProvider) {
    this.tvStationRepositoryProvider = tvStationRepositoryProvider;
  }

  @Override
  public IsTvStationSelectedUseCase get() {
    return newInstance(tvStationRepositoryProvider.get());
  }

  public static IsTvStationSelectedUseCase_Factory create(
      Provider<TvStationRepository> tvStationRepositoryProvider) {
    return new IsTvStationSelectedUseCase_Factory(tvStationRepositoryProvider);
  }

  // Called by get(), and usable directly when a repository is already at hand; each call builds a
  // new use case.
  public static IsTvStationSelectedUseCase newInstance(TvStationRepository tvStationRepository) {
    return new IsTvStationSelectedUseCase(tvStationRepository);
  }
}
