/*
 * Returns the CacheHighlightsDatastore built by
 * DatastoreModule.provideRuntimeCacheHighlightDatastore. The module method takes no parameters, so
 * get() just forwards to the static helper. Because no result is stored, every call goes back to
 * the module.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory implements Factory<CacheHighlightsDatastore> {
  private final DatastoreModule module;

  public DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory(DatastoreModule module) {
    this.module = module;
  }

  @Override
  public CacheHighlightsDatastore get() {
    return provideRuntimeCacheHighlightDatastore(module);
  }

  public static DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory create(
      DatastoreModule module) {
    return new DatastoreModule_ProvideRuntimeCacheHighlightDatastoreFactory(module);
  }

  public static CacheHighlightsDatastore provideRuntimeCacheHighlightDatastore(
      DatastoreModule instance) {
    // A null from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeCacheHighlightDatastore());
  }
}
