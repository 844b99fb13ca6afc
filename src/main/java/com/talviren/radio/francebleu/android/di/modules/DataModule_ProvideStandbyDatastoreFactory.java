/*
 * Builds a StandbyDatastore by passing a PreferencesDatastore to
 * DataModule.provideStandbyDatastore(). The preference store is held as a Provider and is resolved
 * on each get() call, not at construction, so the factory can be created before that dependency is
 * built. The static method is the shared path and throws if the module returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;
import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStandbyDatastoreFactory implements Factory<StandbyDatastore> {
  private final DataModule module;

  /**
   * Kept as a Provider, not a value, so the lookup is deferred until get().
   */
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public DataModule_ProvideStandbyDatastoreFactory(DataModule module,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.module = module;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public StandbyDatastore get() {
    // Nothing is cached here, so two get() calls run the module method twice.
    return provideStandbyDatastore(module, preferencesDatastoreProvider.get());
  }

  public static DataModule_ProvideStandbyDatastoreFactory create(DataModule module,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new DataModule_ProvideStandbyDatastoreFactory(module, preferencesDatastoreProvider);
  }

  public static StandbyDatastore provideStandbyDatastore(DataModule instance,
      PreferencesDatastore preferencesDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideStandbyDatastore(preferencesDatastore));
  }
}
