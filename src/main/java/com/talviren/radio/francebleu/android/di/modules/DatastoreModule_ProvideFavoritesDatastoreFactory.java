/*
 * Supplies a FavoritesDatastore by calling DatastoreModule.provideFavoritesDatastore() with an
 * Android Context. The Context comes from a Provider resolved only in get(). The static method
 * turns a null result into an exception.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.data.favorites.datastore.FavoritesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideFavoritesDatastoreFactory implements Factory<FavoritesDatastore> {
  private final DatastoreModule module;

  private final Provider<Context> contextProvider;

  public DatastoreModule_ProvideFavoritesDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesDatastore get() {
    // The Context is resolved each time, and this factory keeps no datastore between calls.
    return provideFavoritesDatastore(module, contextProvider.get());
  }

  public static DatastoreModule_ProvideFavoritesDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider) {
    return new DatastoreModule_ProvideFavoritesDatastoreFactory(module, contextProvider);
  }

  public static FavoritesDatastore provideFavoritesDatastore(DatastoreModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesDatastore(context));
  }
}
