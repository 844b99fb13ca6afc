/*
 * Produces a SudokuStoreDatastore by pulling a Context and a Gson from providers and feeding them
 * to DatastoreModule.provideSudokuStoreDatastore. create() builds a factory from providers for
 * later use, while provideSudokuStoreDatastore skips the providers entirely. Nothing is memoised,
 * so each get() queries both providers and calls the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideSudokuStoreDatastoreFactory implements Factory<SudokuStoreDatastore> {
  private final DatastoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public DatastoreModule_ProvideSudokuStoreDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SudokuStoreDatastore get() {
    // Context is requested before Gson, following Java's left-to-right argument evaluation.
    return provideSudokuStoreDatastore(module, contextProvider.get(), gsonProvider.get());
  }

  public static DatastoreModule_ProvideSudokuStoreDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatastoreModule_ProvideSudokuStoreDatastoreFactory(module, contextProvider, gsonProvider);
  }

  public static SudokuStoreDatastore provideSudokuStoreDatastore(DatastoreModule instance,
      Context context, Gson gson) {
    // A null module result raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideSudokuStoreDatastore(context, gson));
  }
}
