/*
 * Yields the CacheActualityDatastore produced by
 * DatastoreModule.provideRuntimeCacheActualityDatastore, which takes no arguments, so the factory
 * needs only the module. Nothing is cached here, and each get() calls the module method again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory implements Factory<CacheActualityDatastore> {
  private final DatastoreModule module;

  public DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory(DatastoreModule module) {
    this.module = module;
  }

  @Override
  public CacheActualityDatastore get() {
    return provideRuntimeCacheActualityDatastore(module);
  }

  public static DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory create(
      DatastoreModule module) {
    return new DatastoreModule_ProvideRuntimeCacheActualityDatastoreFactory(module);
  }

  public static CacheActualityDatastore provideRuntimeCacheActualityDatastore(
      DatastoreModule instance) {
    // The module's result is checked, and a null raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeCacheActualityDatastore());
  }
}
