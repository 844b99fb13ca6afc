/*
 * Builds IsRegionSelectedUseCase objects by constructor injection. The factory keeps a Provider of
 * RegionsRepository, and each get() takes a repository from it and passes that to the use case
 * through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase;

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsRegionSelectedUseCase_Factory implements Factory<IsRegionSelectedUseCase> {
  private final Provider<RegionsRepository> regionsRepositoryProvider;

  public IsRegionSelectedUseCase_Factory(Provider<RegionsRepository> regionsRepositoryProvider) {
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public IsRegionSelectedUseCase get() {
    return newInstance(regionsRepositoryProvider.get());
  }

  public static IsRegionSelectedUseCase_Factory create(
      Provider<RegionsRepository> regionsRepositoryProvider) {
    return new IsRegionSelectedUseCase_Factory(regionsRepositoryProvider);
  }

  /**
   * The static method lets a caller build the use case directly from a RegionsRepository it
   * already holds, bypassing the provider.
   */
  public static IsRegionSelectedUseCase newInstance(RegionsRepository regionsRepository) {
    return new IsRegionSelectedUseCase(regionsRepository);
  }
}
