/*
 * Builds a LiveNowDatastore from a CruiserLiveDatastore. get() pulls the dependency from its
 * provider and passes it through the static provideLiveNowDatastore, which calls
 * DatastoreModule.provideLiveNowDatastore. This class keeps no result, so every get() resolves the
 * dependency and calls the module method again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.live.datasource.CruiserLiveDatastore;
import com.talviren.radio.francebleu.android.data.live.datastore.LiveNowDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideLiveNowDatastoreFactory implements Factory<LiveNowDatastore> {
  private final DatastoreModule module;

  /**
   * Resolved lazily inside get(), so constructing the factory creates no CruiserLiveDatastore.
   */
  private final Provider<CruiserLiveDatastore> cruiserLiveDatastoreProvider;

  public DatastoreModule_ProvideLiveNowDatastoreFactory(DatastoreModule module,
      Provider<CruiserLiveDatastore> cruiserLiveDatastoreProvider) {
    this.module = module;
    this.cruiserLiveDatastoreProvider = cruiserLiveDatastoreProvider;
  }

  @Override
  public LiveNowDatastore get() {
    return provideLiveNowDatastore(module, cruiserLiveDatastoreProvider.get());
  }

  public static DatastoreModule_ProvideLiveNowDatastoreFactory create(DatastoreModule module,
      Provider<CruiserLiveDatastore> cruiserLiveDatastoreProvider) {
    return new DatastoreModule_ProvideLiveNowDatastoreFactory(module, cruiserLiveDatastoreProvider);
  }

  public static LiveNowDatastore provideLiveNowDatastore(DatastoreModule instance,
      CruiserLiveDatastore cruiserLiveDatastore) {
    // A null from the module fails here with an exception rather than reaching the code that asked
    // for the datastore.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveNowDatastore(cruiserLiveDatastore));
  }
}
