/*
 * Supplies the ActualityDatastore by giving DatastoreModule.provideCruiserActualityDatastore() a
 * Cruiser and a CruiserActualityMapper. Both come from Providers that are queried only inside
 * get(), never in the constructor. The static method is the shared path and turns a null from the
 * module into an exception.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is the ActualityDatastore interface, so code that injects it receives whatever
 * implementation the module method returns.
 */
public final class DatastoreModule_ProvideCruiserActualityDatastoreFactory implements Factory<ActualityDatastore> {
  private final DatastoreModule module;

  private final Provider<Cruiser> cruiserProvider;

  private final Provider<CruiserActualityMapper> cruiserActualityMapperProvider;

  public DatastoreModule_ProvideCruiserActualityDatastoreFactory(DatastoreModule module,
      Provider<Cruiser> cruiserProvider,
      Provider<CruiserActualityMapper> cruiserActualityMapperProvider) {
    this.module = module;
    this.cruiserProvider = cruiserProvider;
    this.cruiserActualityMapperProvider = cruiserActualityMapperProvider;
  }

  @Override
  public ActualityDatastore get() {
    // The Cruiser is fetched before the mapper because Java evaluates arguments left to right.
    // Nothing is cached, so each call can yield a new datastore.
    return provideCruiserActualityDatastore(module, cruiserProvider.get(), cruiserActualityMapperProvider.get());
  }

  public static DatastoreModule_ProvideCruiserActualityDatastoreFactory create(
      DatastoreModule module, Provider<Cruiser> cruiserProvider,
      Provider<CruiserActualityMapper> cruiserActualityMapperProvider) {
    return new DatastoreModule_ProvideCruiserActualityDatastoreFactory(module, cruiserProvider, cruiserActualityMapperProvider);
  }

  public static ActualityDatastore provideCruiserActualityDatastore(DatastoreModule instance,
      Cruiser cruiser, CruiserActualityMapper cruiserActualityMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserActualityDatastore(cruiser, cruiserActualityMapper));
  }
}
