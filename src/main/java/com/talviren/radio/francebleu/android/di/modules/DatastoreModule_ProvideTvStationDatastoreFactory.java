/*
 * Yields a TvStationDatastore built from a Context and a Gson by
 * DatastoreModule.provideTvStationDatastore. The providers are stored at construction but only
 * invoked within get(). The static helper carries the null check, so the provider path and the
 * direct path behave the same.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.tvstations.datastore.TvStationDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideTvStationDatastoreFactory implements Factory<TvStationDatastore> {
  private final DatastoreModule module;

  /**
   * This provider and the Gson one below are stored untouched; neither is called until get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatastoreModule_ProvideTvStationDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TvStationDatastore get() {
    // Each call resolves both dependencies again before invoking the module.
    return provideTvStationDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DatastoreModule_ProvideTvStationDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatastoreModule_ProvideTvStationDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static TvStationDatastore provideTvStationDatastore(DatastoreModule instance,
      Context context, Gson gson) {
    // Throws an exception instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideTvStationDatastore(context, gson));
  }
}
