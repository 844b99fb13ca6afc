/*
 * Produces an ActualityRepository for Dagger from three datastores: the base ActualityDatastore, a
 * CacheActualityDatastore and a CacheEmbedDatastore. On each get(), the three providers are read
 * and their values go, with the stored RepositoryModule, to the module's
 * provideActualityDataRepository. The static helper of the same name makes that call and rejects a
 * null result. The constructor and create() only keep references, so no datastore is resolved
 * before get().
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.base.ActualityDatastore;
import com.talviren.radio.francebleu.android.data.actuality.datastore.base.CacheActualityDatastore;
import com.talviren.radio.francebleu.android.data.embed.datastore.base.CacheEmbedDatastore;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideActualityDataRepositoryFactory implements Factory<ActualityRepository> {
  private final RepositoryModule module;

  private final Provider<ActualityDatastore> actualityDatastoreProvider;

  /**
   * Kept separate from actualityDatastoreProvider because the module method takes the base
   * datastore and the cache datastore as distinct parameters.
   */
  private final Provider<CacheActualityDatastore> cacheActualityDatastoreProvider;

  private final Provider<CacheEmbedDatastore> cacheEmbedDatastoreProvider;

  public RepositoryModule_ProvideActualityDataRepositoryFactory(RepositoryModule module,
      Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<CacheActualityDatastore> cacheActualityDatastoreProvider,
      Provider<CacheEmbedDatastore> cacheEmbedDatastoreProvider) {
    this.module = module;
    this.actualityDatastoreProvider = actualityDatastoreProvider;
    this.cacheActualityDatastoreProvider = cacheActualityDatastoreProvider;
    this.cacheEmbedDatastoreProvider = cacheEmbedDatastoreProvider;
  }

  @Override
  public ActualityRepository get() {
    // Arguments are evaluated left to right: base datastore, then actuality cache, then embed
    // cache. A failure in an earlier provider stops the later ones and the module call.
    return provideActualityDataRepository(module, actualityDatastoreProvider.get(), cacheActualityDatastoreProvider.get(), cacheEmbedDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideActualityDataRepositoryFactory create(
      RepositoryModule module, Provider<ActualityDatastore> actualityDatastoreProvider,
      Provider<CacheActualityDatastore> cacheActualityDatastoreProvider,
      Provider<CacheEmbedDatastore> cacheEmbedDatastoreProvider) {
    return new RepositoryModule_ProvideActualityDataRepositoryFactory(module, actualityDatastoreProvider, cacheActualityDatastoreProvider, cacheEmbedDatastoreProvider);
  }

  public static ActualityRepository provideActualityDataRepository(RepositoryModule instance,
      ActualityDatastore actualityDatastore, CacheActualityDatastore cacheActualityDatastore,
      CacheEmbedDatastore cacheEmbedDatastore) {
    // Throws a NullPointerException if provideActualityDataRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActualityDataRepository(actualityDatastore, cacheActualityDatastore, cacheEmbedDatastore));
  }
}
