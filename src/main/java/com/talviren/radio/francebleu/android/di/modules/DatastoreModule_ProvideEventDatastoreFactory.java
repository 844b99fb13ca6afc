/*
 * Produces an EventDatastore by passing a BleuWebService to
 * DatastoreModule.provideEventDatastore(). The web service is resolved lazily in get() and handed
 * to the static method, which throws instead of returning null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService;
import com.talviren.radio.francebleu.android.data.event.datastore.EventDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideEventDatastoreFactory implements Factory<EventDatastore> {
  private final DatastoreModule module;

  private final Provider<BleuWebService> bleuWebServiceProvider;

  public DatastoreModule_ProvideEventDatastoreFactory(DatastoreModule module,
      Provider<BleuWebService> bleuWebServiceProvider) {
    this.module = module;
    this.bleuWebServiceProvider = bleuWebServiceProvider;
  }

  @Override
  public EventDatastore get() {
    // Not cached, so each call resolves the service and invokes the module method again.
    return provideEventDatastore(module, bleuWebServiceProvider.get());
  }

  public static DatastoreModule_ProvideEventDatastoreFactory create(DatastoreModule module,
      Provider<BleuWebService> bleuWebServiceProvider) {
    return new DatastoreModule_ProvideEventDatastoreFactory(module, bleuWebServiceProvider);
  }

  public static EventDatastore provideEventDatastore(DatastoreModule instance,
      BleuWebService bleuWebService) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventDatastore(bleuWebService));
  }
}
