/*
 * Supplies the EmbedDatastore interface by handing a CacheEmbedDatastore to
 * DatastoreModule.provideEmbedDatastore(). The cache-backed store is resolved from its Provider on
 * each get() call. A null result from the module is rejected with an exception.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore;
import com.talviren.radio.francebleu.android.data.embed.datastore.base.EmbedDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideEmbedDatastoreFactory implements Factory<EmbedDatastore> {
  private final DatastoreModule module;

  /**
   * Requests the CacheEmbedDatastore type specifically; the module maps it to the broader
   * EmbedDatastore binding.
   */
  private final Provider<CacheEmbedDatastore> cacheEmbedDatastoreProvider;

  public DatastoreModule_ProvideEmbedDatastoreFactory(DatastoreModule module,
      Provider<CacheEmbedDatastore> cacheEmbedDatastoreProvider) {
    this.module = module;
    this.cacheEmbedDatastoreProvider = cacheEmbedDatastoreProvider;
  }

  @Override
  public EmbedDatastore get() {
    // Every call resolves the cache store again, and whether it is shared depends on that
    // Provider.
    return provideEmbedDatastore(module, cacheEmbedDatastoreProvider.get());
  }

  public static DatastoreModule_ProvideEmbedDatastoreFactory create(DatastoreModule module,
      Provider<CacheEmbedDatastore> cacheEmbedDatastoreProvider) {
    return new DatastoreModule_ProvideEmbedDatastoreFactory(module, cacheEmbedDatastoreProvider);
  }

  public static EmbedDatastore provideEmbedDatastore(DatastoreModule instance,
      CacheEmbedDatastore cacheEmbedDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmbedDatastore(cacheEmbedDatastore));
  }
}
