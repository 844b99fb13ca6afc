/*
 * Builds GetListOfRegionsUseCase objects by constructor injection. The factory holds a Provider of
 * RegionsRepository, and each get() takes a repository from it and passes that to the constructor
 * through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase;

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListOfRegionsUseCase_Factory implements Factory<GetListOfRegionsUseCase> {
  private final Provider<RegionsRepository> regionsRepositoryProvider;

  public GetListOfRegionsUseCase_Factory(Provider<RegionsRepository> regionsRepositoryProvider) {
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public GetListOfRegionsUseCase get() {
    return newInstance(regionsRepositoryProvider.get());
  }

  public static GetListOfRegionsUseCase_Factory create(
      Provider<RegionsRepository> regionsRepositoryProvider) {
    return new GetListOfRegionsUseCase_Factory(regionsRepositoryProvider);
  }

  /**
   * The static method lets callers that already hold a RegionsRepository build the use case
   * without going through a provider.
   */
  public static GetListOfRegionsUseCase newInstance(RegionsRepository regionsRepository) {
    return new GetListOfRegionsUseCase(regionsRepository);
  }
}
