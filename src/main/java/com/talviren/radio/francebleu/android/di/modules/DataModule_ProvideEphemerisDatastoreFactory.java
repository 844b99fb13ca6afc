/*
 * Supplies an EphemerisDatastore that DataModule builds from an Android Context and a Gson
 * instance. Both are pulled from their providers on each get(), in argument order, and the module
 * method runs on them. No datastore is kept here, so repeated calls reach the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideEphemerisDatastoreFactory implements Factory<EphemerisDatastore> {
  private final DataModule module;

  /**
   * Context source, read at request time so that the factory itself holds no Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideEphemerisDatastoreFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EphemerisDatastore get() {
    // Java evaluates arguments left to right, so the Context is resolved before the Gson on every
    // call.
    return provideEphemerisDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideEphemerisDatastoreFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideEphemerisDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static EphemerisDatastore provideEphemerisDatastore(DataModule instance, Context context,
      Gson gson) {
    // A null datastore from the module ends in a NullPointerException, never reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEphemerisDatastore(context, gson));
  }
}
