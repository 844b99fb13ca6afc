/*
 * Builds SetListOfRegionsUseCase objects by constructor injection. The stored Provider of
 * RegionsRepository is asked for a repository on each get(), and that repository goes to the
 * constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.regions.usecase;

import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetListOfRegionsUseCase_Factory implements Factory<SetListOfRegionsUseCase> {
  private final Provider<RegionsRepository> regionsRepositoryProvider;

  public SetListOfRegionsUseCase_Factory(Provider<RegionsRepository> regionsRepositoryProvider) {
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  @Override
  public SetListOfRegionsUseCase get() {
    // Every call returns a fresh use case. Sharing of the underlying repository is decided by the
    // provider supplied to create().
    return newInstance(regionsRepositoryProvider.get());
  }

  public static SetListOfRegionsUseCase_Factory create(
      Provider<RegionsRepository> regionsRepositoryProvider) {
    return new SetListOfRegionsUseCase_Factory(regionsRepositoryProvider);
  }

  public static SetListOfRegionsUseCase newInstance(RegionsRepository regionsRepository) {
    return new SetListOfRegionsUseCase(regionsRepository);
  }
}
