/*
 * Builds an ActualityDomain from a StationDomain and an ActualityRepository, resolving both from
 * providers inside get() and passing them to DomainModule.provideActualityDomain. The static
 * helper performs the module call with a null check, and create() is the provider-based way to
 * obtain the factory.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideActualityDomainFactory implements Factory<ActualityDomain> {
  private final DomainModule module;

  /**
   * The station domain comes first and the repository second; create, get and the static helper
   * keep the same order.
   */
  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<ActualityRepository> actualityRepositoryProvider;

  public DomainModule_ProvideActualityDomainFactory(DomainModule module,
      Provider<StationDomain> stationDomainProvider,
      Provider<ActualityRepository> actualityRepositoryProvider) {
    this.module = module;
    this.stationDomainProvider = stationDomainProvider;
    this.actualityRepositoryProvider = actualityRepositoryProvider;
  }

  @Override
  public ActualityDomain get() {
    // StationDomain is resolved before ActualityRepository on every call, and no value is kept for
    // the next call.
    return provideActualityDomain(module, stationDomainProvider.get(), actualityRepositoryProvider.get());
  }

  public static DomainModule_ProvideActualityDomainFactory create(DomainModule module,
      Provider<StationDomain> stationDomainProvider,
      Provider<ActualityRepository> actualityRepositoryProvider) {
    return new DomainModule_ProvideActualityDomainFactory(module, stationDomainProvider, actualityRepositoryProvider);
  }

  public static ActualityDomain provideActualityDomain(DomainModule instance,
      StationDomain stationDomain, ActualityRepository actualityRepository) {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideActualityDomain(stationDomain, actualityRepository));
  }
}
