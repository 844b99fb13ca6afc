/*
 * Supplies a StandbyRepository by passing a StandbyDatastore from its provider to
 * RepositoryModule.provideStandbyRepository. Every get() resolves the provider again and calls the
 * module method again. The static provideStandbyRepository turns a null result into a
 * NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore;
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStandbyRepositoryFactory implements Factory<StandbyRepository> {
  private final RepositoryModule module;

  private final Provider<StandbyDatastore> standbyDatastoreProvider;

  public RepositoryModule_ProvideStandbyRepositoryFactory(RepositoryModule module,
      Provider<StandbyDatastore> standbyDatastoreProvider) {
    this.module = module;
    this.standbyDatastoreProvider = standbyDatastoreProvider;
  }

  @Override
  public StandbyRepository get() {
    return provideStandbyRepository(module, standbyDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideStandbyRepositoryFactory create(RepositoryModule module,
      Provider<StandbyDatastore> standbyDatastoreProvider) {
    return new RepositoryModule_ProvideStandbyRepositoryFactory(module, standbyDatastoreProvider);
  }

  public static StandbyRepository provideStandbyRepository(RepositoryModule instance,
      StandbyDatastore standbyDatastore) {
    // Static, so the call can be made with a module and datastore already in hand, skipping the
    // factory and its provider.
    return Preconditions.checkNotNullFromProvides(instance.provideStandbyRepository(standbyDatastore));
  }
}
