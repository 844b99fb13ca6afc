/*
 * Supplies a CruiserLiveDatastore by handing a CruiserLive to
 * DatastoreModule.provideCruiserLiveDatastore(). The dependency is taken from its Provider at each
 * get() call, and the static method rejects a null result with an exception.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.CruiserLive;
import com.talviren.radio.francebleu.android.data.live.datasource.CruiserLiveDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideCruiserLiveDatastoreFactory implements Factory<CruiserLiveDatastore> {
  private final DatastoreModule module;

  /**
   * Despite its name, this provider yields CruiserLive, not Cruiser; the constructor and create()
   * parameters follow the same naming.
   */
  private final Provider<CruiserLive> cruiserProvider;

  public DatastoreModule_ProvideCruiserLiveDatastoreFactory(DatastoreModule module,
      Provider<CruiserLive> cruiserProvider) {
    this.module = module;
    this.cruiserProvider = cruiserProvider;
  }

  @Override
  public CruiserLiveDatastore get() {
    // Resolved on every call, with no caching in this factory.
    return provideCruiserLiveDatastore(module, cruiserProvider.get());
  }

  public static DatastoreModule_ProvideCruiserLiveDatastoreFactory create(DatastoreModule module,
      Provider<CruiserLive> cruiserProvider) {
    return new DatastoreModule_ProvideCruiserLiveDatastoreFactory(module, cruiserProvider);
  }

  public static CruiserLiveDatastore provideCruiserLiveDatastore(DatastoreModule instance,
      CruiserLive cruiser) {
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserLiveDatastore(cruiser));
  }
}
