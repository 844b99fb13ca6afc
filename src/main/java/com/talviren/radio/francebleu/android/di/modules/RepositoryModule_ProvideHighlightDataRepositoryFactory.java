/*
 * Supplies a HighlightRepository to the Dagger graph by delegating to
 * RepositoryModule.provideHighlightDataRepository. There are two routes. get() pulls a
 * HighlightDatastore and a CacheHighlightsDatastore from their providers and passes them, with the
 * stored module, to the static provideHighlightDataRepository. Code that already holds those
 * objects can call that static method directly. Both routes end in the same null check.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.highlight.datastore.base.CacheHighlightsDatastore;
import com.talviren.radio.francebleu.android.data.highlight.datastore.base.HighlightDatastore;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHighlightDataRepositoryFactory implements Factory<HighlightRepository> {
  private final RepositoryModule module;

  private final Provider<HighlightDatastore> highlightDatastoreProvider;

  private final Provider<CacheHighlightsDatastore> cacheProvider;

  public RepositoryModule_ProvideHighlightDataRepositoryFactory(RepositoryModule module,
      Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<CacheHighlightsDatastore> cacheProvider) {
    this.module = module;
    this.highlightDatastoreProvider = highlightDatastoreProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public HighlightRepository get() {
    // Java evaluates arguments left to right, so the highlight datastore is requested before the
    // cache. Nothing is kept between calls, so every get() asks both providers again and calls the
    // module method again.
    return provideHighlightDataRepository(module, highlightDatastoreProvider.get(), cacheProvider.get());
  }

  public static RepositoryModule_ProvideHighlightDataRepositoryFactory create(
      RepositoryModule module, Provider<HighlightDatastore> highlightDatastoreProvider,
      Provider<CacheHighlightsDatastore> cacheProvider) {
    return new RepositoryModule_ProvideHighlightDataRepositoryFactory(module, highlightDatastoreProvider, cacheProvider);
  }

  public static HighlightRepository provideHighlightDataRepository(RepositoryModule instance,
      HighlightDatastore highlightDatastore, CacheHighlightsDatastore cache) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightDataRepository(highlightDatastore, cache));
  }
}
