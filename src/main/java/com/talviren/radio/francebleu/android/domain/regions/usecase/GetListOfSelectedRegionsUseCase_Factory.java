/*
 * Builds GetListOfSelectedRegionsUseCase objects by constructor injection. The stored Provider of
 * RegionsRepository is queried once per get(), and the repository it returns is handed to the
 * constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase;

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListOfSelectedRegionsUseCase_Factory implements Factory<GetListOfSelectedRegionsUseCase> {
  private final Provider<RegionsRepository> regionsRepositoryProvider;

  public GetListOfSelectedRegionsUseCase_Factory(
      Provider<RegionsRepository> regionsRepositoryProvider) {
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public GetListOfSelectedRegionsUseCase get() {
    // A new use case is created on every call. Whether the repository is shared between them
    // depends entirely on the provider given to create().
    return newInstance(regionsRepositoryProvider.get());
  }

  public static GetListOfSelectedRegionsUseCase_Factory create(
      Provider<RegionsRepository> regionsRepositoryProvider) {
    return new GetListOfSelectedRegionsUseCase_Factory(regionsRepositoryProvider);
  }

  public static GetListOfSelectedRegionsUseCase newInstance(RegionsRepository regionsRepository) {
    return new GetListOfSelectedRegionsUseCase(regionsRepository);
  }
}
