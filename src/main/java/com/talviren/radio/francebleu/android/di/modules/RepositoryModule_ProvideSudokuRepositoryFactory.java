/*
 * Supplies a SudokuRepository built by RepositoryModule.provideSudokuRepository from a
 * SudokuMakerDatastore and a SudokuStoreDatastore. The factory stores the module and one provider
 * per datastore, and resolves both only inside get(). It forwards them to the static
 * provideSudokuRepository, where the result is null-checked.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore;
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore;
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSudokuRepositoryFactory implements Factory<SudokuRepository> {
  private final RepositoryModule module;

  private final Provider<SudokuMakerDatastore> makerDatastoreProvider;

  private final Provider<SudokuStoreDatastore> storeDatastoreProvider;

  public RepositoryModule_ProvideSudokuRepositoryFactory(RepositoryModule module,
      Provider<SudokuMakerDatastore> makerDatastoreProvider,
      Provider<SudokuStoreDatastore> storeDatastoreProvider) {
    this.module = module;
    this.makerDatastoreProvider = makerDatastoreProvider;
    this.storeDatastoreProvider = storeDatastoreProvider;
  }

  @Override
  public SudokuRepository get() {
    // The maker datastore is requested before the store datastore because arguments are evaluated
    // left to right. If the maker provider throws, the store provider is never asked.
    return provideSudokuRepository(module, makerDatastoreProvider.get(), storeDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideSudokuRepositoryFactory create(RepositoryModule module,
      Provider<SudokuMakerDatastore> makerDatastoreProvider,
      Provider<SudokuStoreDatastore> storeDatastoreProvider) {
    return new RepositoryModule_ProvideSudokuRepositoryFactory(module, makerDatastoreProvider, storeDatastoreProvider);
  }

  public static SudokuRepository provideSudokuRepository(RepositoryModule instance,
      SudokuMakerDatastore makerDatastore, SudokuStoreDatastore storeDatastore) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSudokuRepository(makerDatastore, storeDatastore));
  }
}
