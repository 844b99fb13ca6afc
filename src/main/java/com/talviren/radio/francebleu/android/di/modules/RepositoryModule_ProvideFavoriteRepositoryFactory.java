/*
 * Supplies a FavoriteRepository by reading a FavoritesDatastore from its provider on each get()
 * and passing it to RepositoryModule.provideFavoriteRepository. The call goes through the static
 * helper, which also refuses a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore;
import com.talviren.radio.francebleu.android.domain.favorites.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  private final RepositoryModule module;

  private final Provider<FavoritesDatastore> favoritesDatastoreProvider;

  public RepositoryModule_ProvideFavoriteRepositoryFactory(RepositoryModule module,
      Provider<FavoritesDatastore> favoritesDatastoreProvider) {
    this.module = module;
    this.favoritesDatastoreProvider = favoritesDatastoreProvider;
  }

  @Override
  public FavoriteRepository get() {
    // The datastore is fetched anew each time, and the module method runs on every call because
    // this factory caches nothing.
    return provideFavoriteRepository(module, favoritesDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideFavoriteRepositoryFactory create(RepositoryModule module,
      Provider<FavoritesDatastore> favoritesDatastoreProvider) {
    return new RepositoryModule_ProvideFavoriteRepositoryFactory(module, favoritesDatastoreProvider);
  }

  public static FavoriteRepository provideFavoriteRepository(RepositoryModule instance,
      FavoritesDatastore favoritesDatastore) {
    // Throws a NullPointerException if provideFavoriteRepository returns null, so callers always
    // get a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteRepository(favoritesDatastore));
  }
}
