/*
 * Supplies a ProximityDatastore that DataModule builds from a ProximityApiService. That service
 * needs three strings, so resolving it can pull those strings through their providers. Each get()
 * fetches the service again and calls the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.proximity.api.ProximityApiService;
import com.talviren.radio.francebleu.android.data.proximity.datastore.ProximityDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProximityDatastoreFactory implements Factory<ProximityDatastore> {
  private final DataModule module;

  /**
   * Provider for the API service, queried only inside get().
   */
  private final Provider<ProximityApiService> serviceProvider;

  public DataModule_ProvideProximityDatastoreFactory(DataModule module,
      Provider<ProximityApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProximityDatastore get() {
    // The service is resolved at call time, so constructing this factory creates no service.
    return provideProximityDatastore(module, serviceProvider.get());
  }

  public static DataModule_ProvideProximityDatastoreFactory create(DataModule module,
      Provider<ProximityApiService> serviceProvider) {
    return new DataModule_ProvideProximityDatastoreFactory(module, serviceProvider);
  }

  public static ProximityDatastore provideProximityDatastore(DataModule instance,
      ProximityApiService service) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProximityDatastore(service));
  }
}
