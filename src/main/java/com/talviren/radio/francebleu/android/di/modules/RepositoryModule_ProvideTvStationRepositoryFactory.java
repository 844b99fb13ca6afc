/*
 * Supplies a TvStationRepository built by RepositoryModule.provideTvStationRepository from a
 * TvStationDatastore and a PreferencesDatastore. The factory keeps the module and one provider for
 * each datastore. get() resolves both and hands them to the static provideTvStationRepository,
 * which null-checks the result. Nothing is cached, so each get() goes through the module method
 * again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore;
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTvStationRepositoryFactory implements Factory<TvStationRepository> {
  private final RepositoryModule module;

  private final Provider<TvStationDatastore> tvStationDatastoreProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public RepositoryModule_ProvideTvStationRepositoryFactory(RepositoryModule module,
      Provider<TvStationDatastore> tvStationDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.module = module;
    this.tvStationDatastoreProvider = tvStationDatastoreProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public TvStationRepository get() {
    // The TV station datastore is requested before the preferences datastore, following Java's
    // left-to-right argument order.
    return provideTvStationRepository(module, tvStationDatastoreProvider.get(), preferencesDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideTvStationRepositoryFactory create(RepositoryModule module,
      Provider<TvStationDatastore> tvStationDatastoreProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new RepositoryModule_ProvideTvStationRepositoryFactory(module, tvStationDatastoreProvider, preferencesDatastoreProvider);
  }

  public static TvStationRepository provideTvStationRepository(RepositoryModule instance,
      TvStationDatastore tvStationDatastore, PreferencesDatastore preferencesDatastore) {
    // Callers holding both datastores may use this static method directly; a null from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTvStationRepository(tvStationDatastore, preferencesDatastore));
  }
}
