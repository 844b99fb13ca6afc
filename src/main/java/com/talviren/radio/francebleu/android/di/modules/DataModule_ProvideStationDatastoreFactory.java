/*
 * Produces a StationDatastore from three inputs: an Android Context, a PreferencesDatastore and a
 * Cruiser. Each is held as a Provider and resolved only when get() runs. get() passes them to the
 * static provideStationDatastore(), which calls DataModule.provideStationDatastore() and throws if
 * that returns null. Callers that already hold the three values can call the static method
 * directly and skip the providers.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;
import com.talviren.radio.francebleu.android.data.station.datastore.StationDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideStationDatastoreFactory implements Factory<StationDatastore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<Cruiser> cruiserProvider;

  /**
   * Only stores the providers; none is asked for a value here, so building the factory triggers no
   * construction.
   */
  public DataModule_ProvideStationDatastoreFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<Cruiser> cruiserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public StationDatastore get() {
    // Java evaluates the arguments left to right, so the Context is fetched first, then the
    // preferences, then the Cruiser. An exception from an earlier provider means the later ones
    // are never asked.
    return provideStationDatastore(module, contextProvider.get(), preferencesDatastoreProvider.get(), cruiserProvider.get());
  }

  public static DataModule_ProvideStationDatastoreFactory create(DataModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<Cruiser> cruiserProvider) {
    return new DataModule_ProvideStationDatastoreFactory(module, contextProvider, preferencesDatastoreProvider, cruiserProvider);
  }

  public static StationDatastore provideStationDatastore(DataModule instance, Context context,
      PreferencesDatastore preferencesDatastore, Cruiser cruiser) {
    return Preconditions.checkNotNullFromProvides(instance.provideStationDatastore(context, preferencesDatastore, cruiser));
  }
}
