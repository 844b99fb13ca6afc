/*
 * Supplies a StationRepository by handing a StationDatastore from its provider to
 * RepositoryModule.provideStationRepository. The factory caches nothing, so each get() resolves
 * the provider and calls the module method anew.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.station.datastore.StationDatastore;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStationRepositoryFactory implements Factory<StationRepository> {
  private final RepositoryModule module;

  private final Provider<StationDatastore> stationDatastoreProvider;

  public RepositoryModule_ProvideStationRepositoryFactory(RepositoryModule module,
      Provider<StationDatastore> stationDatastoreProvider) {
    this.module = module;
    this.stationDatastoreProvider = stationDatastoreProvider;
  }

  @Override
  public StationRepository get() {
    // Routes through the static method below, so the null check lives in one place for both the
    // factory and direct callers.
    return provideStationRepository(module, stationDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideStationRepositoryFactory create(RepositoryModule module,
      Provider<StationDatastore> stationDatastoreProvider) {
    return new RepositoryModule_ProvideStationRepositoryFactory(module, stationDatastoreProvider);
  }

  public static StationRepository provideStationRepository(RepositoryModule instance,
      StationDatastore stationDatastore) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStationRepository(stationDatastore));
  }
}
