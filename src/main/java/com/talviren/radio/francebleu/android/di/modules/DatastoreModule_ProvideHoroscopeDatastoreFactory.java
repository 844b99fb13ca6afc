/*
 * Supplies a HoroscopeDatastore by asking the Cruiser provider for a value on every get() and
 * handing it to DatastoreModule.provideHoroscopeDatastore. The static create and
 * provideHoroscopeDatastore methods let a caller either build the factory from a provider or call
 * the module directly with a Cruiser already in hand.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideHoroscopeDatastoreFactory implements Factory<HoroscopeDatastore> {
  private final DatastoreModule module;

  /**
   * Held as a Provider so the Cruiser is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Cruiser> cruiserProvider;

  public DatastoreModule_ProvideHoroscopeDatastoreFactory(DatastoreModule module,
      Provider<Cruiser> cruiserProvider) {
    this.module = module;
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public HoroscopeDatastore get() {
    return provideHoroscopeDatastore(module, cruiserProvider.get());
  }

  public static DatastoreModule_ProvideHoroscopeDatastoreFactory create(DatastoreModule module,
      Provider<Cruiser> cruiserProvider) {
    return new DatastoreModule_ProvideHoroscopeDatastoreFactory(module, cruiserProvider);
  }

  public static HoroscopeDatastore provideHoroscopeDatastore(DatastoreModule instance,
      Cruiser cruiser) {
    // Throws instead of returning if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideHoroscopeDatastore(cruiser));
  }
}
