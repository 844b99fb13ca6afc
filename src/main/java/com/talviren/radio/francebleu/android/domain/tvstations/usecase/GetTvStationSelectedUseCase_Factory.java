/*
 * Creates GetTvStationSelectedUseCase objects for dagger from a TvStationRepository provider.
 * create() wraps the provider in a new factory, and get() asks that provider for a repository on
 * every call before passing it to newInstance(). Two get() calls therefore give two separate use
 * case objects, which hold the same repository or different ones depending on what the provider
 * returns.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.usecase;

import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTvStationSelectedUseCase_Factory implements Factory<GetTvStationSelectedUseCase> {
  private final Provider<TvStationRepository> tvStationRepositoryProvider;

  public GetTvStationSelectedUseCase_Factory(
      Provider<TvStationRepository> tvStationRepositoryProvider) {
    // Only the provider is stored here; no repository is fetched until get() runs.
    this.tvStationRepositoryProvider = tvStationRepositoryProvider;
  }

  @Override
  public GetTvStationSelectedUseCase get() {
    return newInstance(tvStationRepositoryProvider.get());
  }

  public static GetTvStationSelectedUseCase_Factory create(
      Provider<TvStationRepository> tvStationRepositoryProvider) {
    return new GetTvStationSelectedUseCase_Factory(tvStationRepositoryProvider);
  }

  public static GetTvStationSelectedUseCase newInstance(TvStationRepository tvStationRepository) {
    return new GetTvStationSelectedUseCase(tvStationRepository);
  }
}
