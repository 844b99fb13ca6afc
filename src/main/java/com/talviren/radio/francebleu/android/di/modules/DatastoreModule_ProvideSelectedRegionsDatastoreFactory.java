/*
 * Creates a SelectedRegionsDatastore from a Context and a Gson, both pulled from providers inside
 * get() and passed to DatastoreModule.provideSelectedRegionsDatastore through the static helper.
 * It has the same dependency types as the regions factory but calls a different module method, so
 * changing one of the two does not affect the other.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideSelectedRegionsDatastoreFactory implements Factory<SelectedRegionsDatastore> {
  private final DatastoreModule module;

  /**
   * Providers rather than values, so neither the Context nor the Gson is resolved until get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatastoreModule_ProvideSelectedRegionsDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SelectedRegionsDatastore get() {
    return provideSelectedRegionsDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DatastoreModule_ProvideSelectedRegionsDatastoreFactory create(
      DatastoreModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatastoreModule_ProvideSelectedRegionsDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static SelectedRegionsDatastore provideSelectedRegionsDatastore(DatastoreModule instance,
      Context context, Gson gson) {
    // A null from the module causes an exception, so null is never returned from get().
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedRegionsDatastore(context, gson));
  }
}
