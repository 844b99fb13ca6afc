/*
 * Supplies a RegionsRepository built by RepositoryModule.provideRegionsRepository from a
 * RegionsDatastore and a SelectedRegionsDatastore. The factory keeps the module and one provider
 * per datastore. get() resolves both and forwards them to the static provideRegionsRepository,
 * which null-checks the result. Code already holding both datastores can call the static method
 * directly.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore;
import com.talviren.radio.francebleu.android.data.region.datastore.SelectedRegionsDatastore;
import com.talviren.radio.francebleu.android.domain.regions.RegionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegionsRepositoryFactory implements Factory<RegionsRepository> {
  private final RepositoryModule module;

  private final Provider<RegionsDatastore> regionsDatastoreProvider;

  private final Provider<SelectedRegionsDatastore> selectedRegionsDatastoreProvider;

  public RepositoryModule_ProvideRegionsRepositoryFactory(RepositoryModule module,
      Provider<RegionsDatastore> regionsDatastoreProvider,
      Provider<SelectedRegionsDatastore> selectedRegionsDatastoreProvider) {
    this.module = module;
    this.regionsDatastoreProvider = regionsDatastoreProvider;
    this.selectedRegionsDatastoreProvider = selectedRegionsDatastoreProvider;
  }

  @Override
  public RegionsRepository get() {
    // The regions datastore is requested first and the selected-regions datastore second, since
    // Java evaluates arguments left to right. Both are requested anew on every call.
    return provideRegionsRepository(module, regionsDatastoreProvider.get(), selectedRegionsDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideRegionsRepositoryFactory create(RepositoryModule module,
      Provider<RegionsDatastore> regionsDatastoreProvider,
      Provider<SelectedRegionsDatastore> selectedRegionsDatastoreProvider) {
    // create() and the constructor take the same parameters in the same order and do nothing but
    // store them.
    return new RepositoryModule_ProvideRegionsRepositoryFactory(module, regionsDatastoreProvider, selectedRegionsDatastoreProvider);
  }

  public static RegionsRepository provideRegionsRepository(RepositoryModule instance,
      RegionsDatastore regionsDatastore, SelectedRegionsDatastore selectedRegionsDatastore) {
    // A null result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionsRepository(regionsDatastore, selectedRegionsDatastore));
  }
}
