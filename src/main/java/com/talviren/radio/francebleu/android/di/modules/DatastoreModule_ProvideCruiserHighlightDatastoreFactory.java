/*
 * Produces the HighlightDatastore by passing a Cruiser and a CruiserHighlightMapper to
 * DatastoreModule.provideCruiserHighlightDatastore(). Both dependencies are resolved lazily in
 * get() and handed to the static method, which throws rather than return null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideCruiserHighlightDatastoreFactory implements Factory<HighlightDatastore> {
  private final DatastoreModule module;

  private final Provider<Cruiser> cruiserProvider;

  /**
   * Holds the CruiserHighlightMapper provider; the field name omits the type.
   */
  private final Provider<CruiserHighlightMapper> mapperProvider;

  public DatastoreModule_ProvideCruiserHighlightDatastoreFactory(DatastoreModule module,
      Provider<Cruiser> cruiserProvider, Provider<CruiserHighlightMapper> mapperProvider) {
    this.module = module;
    this.cruiserProvider = cruiserProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HighlightDatastore get() {
    // Cruiser is resolved first, then the mapper. The result is not stored, so repeated calls
    // repeat the module call.
    return provideCruiserHighlightDatastore(module, cruiserProvider.get(), mapperProvider.get());
  }

  public static DatastoreModule_ProvideCruiserHighlightDatastoreFactory create(
      DatastoreModule module, Provider<Cruiser> cruiserProvider,
      Provider<CruiserHighlightMapper> mapperProvider) {
    return new DatastoreModule_ProvideCruiserHighlightDatastoreFactory(module, cruiserProvider, mapperProvider);
  }

  public static HighlightDatastore provideCruiserHighlightDatastore(DatastoreModule instance,
      Cruiser cruiser, CruiserHighlightMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserHighlightDatastore(cruiser, mapper));
  }
}
