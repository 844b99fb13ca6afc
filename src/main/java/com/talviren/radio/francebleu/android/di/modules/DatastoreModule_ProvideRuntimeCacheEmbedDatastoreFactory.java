/*
 * Hands out the CacheEmbedDatastore made by DatastoreModule.provideRuntimeCacheEmbedDatastore.
 * With no dependencies, only the module is stored, and because no instance is kept, every get()
 * reaches the module method anew.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory implements Factory<CacheEmbedDatastore> {
  private final DatastoreModule module;

  public DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory(DatastoreModule module) {
    this.module = module;
  }

  @Override
  public CacheEmbedDatastore get() {
    return provideRuntimeCacheEmbedDatastore(module);
  }

  public static DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory create(
      DatastoreModule module) {
    return new DatastoreModule_ProvideRuntimeCacheEmbedDatastoreFactory(module);
  }

  public static CacheEmbedDatastore provideRuntimeCacheEmbedDatastore(DatastoreModule instance) {
    // Fails with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeCacheEmbedDatastore());
  }
}
