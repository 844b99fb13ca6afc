/*
 * Supplies an AppLaunchDatastore that DataModule builds from a PreferencesDatastore. That
 * preferences datastore is itself made from a Context and a Gson in this package, so one request
 * here can pull in both through their providers. The factory stores nothing, so each get()
 * resolves the preferences datastore again and calls the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore;
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppLaunchDatastoreFactory implements Factory<AppLaunchDatastore> {
  private final DataModule module;

  /**
   * Provider for the preferences datastore, read only when get() runs.
   */
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public DataModule_ProvideAppLaunchDatastoreFactory(DataModule module,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.module = module;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public AppLaunchDatastore get() {
    // The preferences datastore is resolved first, then passed with the module to the static
    // method that performs the null check.
    return provideAppLaunchDatastore(module, preferencesDatastoreProvider.get());
  }

  public static DataModule_ProvideAppLaunchDatastoreFactory create(DataModule module,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new DataModule_ProvideAppLaunchDatastoreFactory(module, preferencesDatastoreProvider);
  }

  public static AppLaunchDatastore provideAppLaunchDatastore(DataModule instance,
      PreferencesDatastore preferencesDatastore) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLaunchDatastore(preferencesDatastore));
  }
}
