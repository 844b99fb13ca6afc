/*
 * Produces a CruiserPathDatastore by giving a Cruiser to
 * DatastoreModule.provideCruiserPathDatastore(). The Cruiser is resolved from its Provider only
 * when get() runs. A null from the module raises an exception in the static method.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;
import com.talviren.radio.francebleu.android.data.path.datastore.CruiserPathDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideCruiserPathDatastoreFactory implements Factory<CruiserPathDatastore> {
  private final DatastoreModule module;

  private final Provider<Cruiser> cruiserProvider;

  public DatastoreModule_ProvideCruiserPathDatastoreFactory(DatastoreModule module,
      Provider<Cruiser> cruiserProvider) {
    this.module = module;
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public CruiserPathDatastore get() {
    // Nothing is held between calls, so each get() asks the provider and the module again.
    return provideCruiserPathDatastore(module, cruiserProvider.get());
  }

  public static DatastoreModule_ProvideCruiserPathDatastoreFactory create(DatastoreModule module,
      Provider<Cruiser> cruiserProvider) {
    return new DatastoreModule_ProvideCruiserPathDatastoreFactory(module, cruiserProvider);
  }

  public static CruiserPathDatastore provideCruiserPathDatastore(DatastoreModule instance,
      Cruiser cruiser) {
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserPathDatastore(cruiser));
  }
}
