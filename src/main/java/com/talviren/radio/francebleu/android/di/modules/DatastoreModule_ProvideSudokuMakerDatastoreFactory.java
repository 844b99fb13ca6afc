/*
 * Supplies a SudokuMakerDatastore built by DatastoreModule.provideSudokuMakerDatastore from a
 * Context. get() resolves the Context from its provider at call time, and the static
 * provideSudokuMakerDatastore lets a caller pass a Context directly without any provider.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideSudokuMakerDatastoreFactory implements Factory<SudokuMakerDatastore> {
  private final DatastoreModule module;

  /**
   * Kept as a Provider so the Context is fetched on each get() rather than captured at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public DatastoreModule_ProvideSudokuMakerDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SudokuMakerDatastore get() {
    return provideSudokuMakerDatastore(module, contextProvider.get());
  }

  public static DatastoreModule_ProvideSudokuMakerDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider) {
    return new DatastoreModule_ProvideSudokuMakerDatastoreFactory(module, contextProvider);
  }

  public static SudokuMakerDatastore provideSudokuMakerDatastore(DatastoreModule instance,
      Context context) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSudokuMakerDatastore(context));
  }
}
