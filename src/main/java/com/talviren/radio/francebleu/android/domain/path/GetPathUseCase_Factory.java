/*
 * Creates GetPathUseCase objects backed by a PathDataRepository, which is resolved from the held
 * provider on each get() and passed to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.path;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPathUseCase_Factory implements Factory<GetPathUseCase> {
  private final Provider<PathDataRepository> pathDataRepositoryProvider;

  public GetPathUseCase_Factory(Provider<PathDataRepository> pathDataRepositoryProvider) {
    this.pathDataRepositoryProvider = pathDataRepositoryProvider;
  }

  @Override
  public GetPathUseCase get() {
    return newInstance(pathDataRepositoryProvider.get());
  }

  public static GetPathUseCase_Factory create(
      Provider<PathDataRepository> pathDataRepositoryProvider) {
    return new GetPathUseCase_Factory(pathDataRepositoryProvider);
  }

  /**
   * Can be used without the factory when a repository is already at hand.
   */
  public static GetPathUseCase newInstance(PathDataRepository pathDataRepository) {
    return new GetPathUseCase(pathDataRepository);
  }
}
