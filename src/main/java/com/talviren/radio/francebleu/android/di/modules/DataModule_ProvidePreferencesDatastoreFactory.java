/*
 * Supplies a PreferencesDatastore that DataModule builds from a Context and a Gson. In this
 * package the type is the input of the app-launch datastore factory. Each get() pulls both
 * dependencies from their providers and calls the module again, since this factory caches nothing.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesDatastoreFactory implements Factory<PreferencesDatastore> {
  private final DataModule module;

  /**
   * Holds only the provider, so no Context reference is taken until get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvidePreferencesDatastoreFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesDatastore get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the Gson
    // provider.
    return providePreferencesDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvidePreferencesDatastoreFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvidePreferencesDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static PreferencesDatastore providePreferencesDatastore(DataModule instance,
      Context context, Gson gson) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDatastore(context, gson));
  }
}
