/*
 * Builds a StationDomain for Dagger by fetching a StationRepository from its provider and passing
 * it to the stored DomainModule's provideStationDomain. The static method does that call together
 * with its non-null check.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStationDomainFactory implements Factory<StationDomain> {
  private final DomainModule module;

  private final Provider<StationRepository> stationRepositoryProvider;

  public DomainModule_ProvideStationDomainFactory(DomainModule module,
      Provider<StationRepository> stationRepositoryProvider) {
    this.module = module;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationDomain get() {
    // The repository is fetched again on each get(), and the module method runs every time because
    // this factory keeps no result.
    return provideStationDomain(module, stationRepositoryProvider.get());
  }

  public static DomainModule_ProvideStationDomainFactory create(DomainModule module,
      Provider<StationRepository> stationRepositoryProvider) {
    return new DomainModule_ProvideStationDomainFactory(module, stationRepositoryProvider);
  }

  public static StationDomain provideStationDomain(DomainModule instance,
      StationRepository stationRepository) {
    // Throws a NullPointerException if the module returns null instead of a StationDomain.
    return Preconditions.checkNotNullFromProvides(instance.provideStationDomain(stationRepository));
  }
}
