/*
 * Supplies a ProximityRepository by passing the ProximityDatastore from its provider to
 * RepositoryModule.provideProximityRepository. get() resolves the provider on every call and goes
 * through the static provideProximityRepository, which rejects a null result with a
 * NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.proximity.datastore.ProximityDatastore;
import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProximityRepositoryFactory implements Factory<ProximityRepository> {
  private final RepositoryModule module;

  private final Provider<ProximityDatastore> datastoreProvider;

  public RepositoryModule_ProvideProximityRepositoryFactory(RepositoryModule module,
      Provider<ProximityDatastore> datastoreProvider) {
    this.module = module;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ProximityRepository get() {
    return provideProximityRepository(module, datastoreProvider.get());
  }

  public static RepositoryModule_ProvideProximityRepositoryFactory create(RepositoryModule module,
      Provider<ProximityDatastore> datastoreProvider) {
    // Builds a new factory on each call; it stores the arguments as given and resolves nothing
    // until get().
    return new RepositoryModule_ProvideProximityRepositoryFactory(module, datastoreProvider);
  }

  public static ProximityRepository provideProximityRepository(RepositoryModule instance,
      ProximityDatastore datastore) {
    // The module instance is passed explicitly so this method can be static and used without a
    // factory object.
    return Preconditions.checkNotNullFromProvides(instance.provideProximityRepository(datastore));
  }
}
