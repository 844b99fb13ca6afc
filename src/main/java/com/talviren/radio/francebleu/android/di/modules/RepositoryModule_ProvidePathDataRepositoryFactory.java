/*
 * Supplies a PathDataRepository built by RepositoryModule.providePathDataRepository from a
 * CruiserPathDatastore. The factory keeps the module and a provider, and resolves the provider
 * only when get() runs. It then forwards through the static providePathDataRepository, where the
 * result is null-checked.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore;
import com.talviren.radio.francebleu.android.domain.path.PathDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePathDataRepositoryFactory implements Factory<PathDataRepository> {
  private final RepositoryModule module;

  private final Provider<CruiserPathDatastore> cruiserPathDatastoreProvider;

  public RepositoryModule_ProvidePathDataRepositoryFactory(RepositoryModule module,
      Provider<CruiserPathDatastore> cruiserPathDatastoreProvider) {
    this.module = module;
    this.cruiserPathDatastoreProvider = cruiserPathDatastoreProvider;
  }

  @Override
  public PathDataRepository get() {
    // Each call asks the provider for a datastore anew; this class does not decide whether the
    // same instance comes back.
    return providePathDataRepository(module, cruiserPathDatastoreProvider.get());
  }

  public static RepositoryModule_ProvidePathDataRepositoryFactory create(RepositoryModule module,
      Provider<CruiserPathDatastore> cruiserPathDatastoreProvider) {
    return new RepositoryModule_ProvidePathDataRepositoryFactory(module, cruiserPathDatastoreProvider);
  }

  public static PathDataRepository providePathDataRepository(RepositoryModule instance,
      CruiserPathDatastore cruiserPathDatastore) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePathDataRepository(cruiserPathDatastore));
  }
}
