/*
 * Supplies a RegionsRepositoryImpl that DataModule.provideRegionsDataStore builds from a
 * RegionsDatastore and a SelectedRegionsDatastore. The result is a repository type, not a
 * datastore type. On each get() both datastores are resolved from their providers and combined by
 * the module. Nothing is cached, so repeated calls make new module calls.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.region.RegionsRepositoryImpl;
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore;
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRegionsDataStoreFactory implements Factory<RegionsRepositoryImpl> {
  private final DataModule module;

  /**
   * Provider for the full regions datastore, one of the two inputs the repository combines.
   */
  private final Provider<RegionsDatastore> regionsDatastoreProvider;

  /**
   * Provider for the selected-regions datastore. It is a separate type from the one above, so the
   * two cannot be swapped without a compile error.
   */
  private final Provider<SelectedRegionsDatastore> selectedRegionsDatastoreProvider;

  public DataModule_ProvideRegionsDataStoreFactory(DataModule module,
      Provider<RegionsDatastore> regionsDatastoreProvider,
      Provider<SelectedRegionsDatastore> selectedRegionsDatastoreProvider) {
    this.module = module;
    this.regionsDatastoreProvider = regionsDatastoreProvider;
    this.selectedRegionsDatastoreProvider = selectedRegionsDatastoreProvider;
  }

  @Override
  public RegionsRepositoryImpl get() {
    // The regions datastore is resolved before the selected-regions datastore, following Java's
    // left-to-right argument evaluation.
    return provideRegionsDataStore(module, regionsDatastoreProvider.get(), selectedRegionsDatastoreProvider.get());
  }

  public static DataModule_ProvideRegionsDataStoreFactory create(DataModule module,
      Provider<RegionsDatastore> regionsDatastoreProvider,
      Provider<SelectedRegionsDatastore> selectedRegionsDatastoreProvider) {
    return new DataModule_ProvideRegionsDataStoreFactory(module, regionsDatastoreProvider, selectedRegionsDatastoreProvider);
  }

  public static RegionsRepositoryImpl provideRegionsDataStore(DataModule instance,
      RegionsDatastore regionsDatastore, SelectedRegionsDatastore selectedRegionsDatastore) {
    // A null repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionsDataStore(regionsDatastore, selectedRegionsDatastore));
  }
}
