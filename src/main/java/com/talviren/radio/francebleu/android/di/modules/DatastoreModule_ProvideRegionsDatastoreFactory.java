/*
 * Produces a RegionsDatastore by resolving a Context and a Gson from their providers and passing
 * both to DatastoreModule.provideRegionsDatastore. The instance get() works from providers, while
 * the static provideRegionsDatastore works from values already in hand.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideRegionsDatastoreFactory implements Factory<RegionsDatastore> {
  private final DatastoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatastoreModule_ProvideRegionsDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegionsDatastore get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the Gson
    // provider on each call.
    return provideRegionsDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DatastoreModule_ProvideRegionsDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatastoreModule_ProvideRegionsDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static RegionsDatastore provideRegionsDatastore(DatastoreModule instance, Context context,
      Gson gson) {
    // Rejects a null return from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionsDatastore(context, gson));
  }
}
