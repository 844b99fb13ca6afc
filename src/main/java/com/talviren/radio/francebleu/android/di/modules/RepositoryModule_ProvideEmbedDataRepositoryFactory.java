/*
 * Supplies an EmbedRepository by taking an EmbedDatastore from its provider on each get() and
 * passing it to RepositoryModule.provideEmbedDataRepository. The call goes through the static
 * helper, which also rejects a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.embed.datastore.base.EmbedDatastore;
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEmbedDataRepositoryFactory implements Factory<EmbedRepository> {
  private final RepositoryModule module;

  private final Provider<EmbedDatastore> embedDatastoreProvider;

  public RepositoryModule_ProvideEmbedDataRepositoryFactory(RepositoryModule module,
      Provider<EmbedDatastore> embedDatastoreProvider) {
    this.module = module;
    this.embedDatastoreProvider = embedDatastoreProvider;
  }

  @Override
  public EmbedRepository get() {
    // The datastore is resolved again on every call, and the module method is invoked each time
    // since no result is kept.
    return provideEmbedDataRepository(module, embedDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideEmbedDataRepositoryFactory create(RepositoryModule module,
      Provider<EmbedDatastore> embedDatastoreProvider) {
    return new RepositoryModule_ProvideEmbedDataRepositoryFactory(module, embedDatastoreProvider);
  }

  public static EmbedRepository provideEmbedDataRepository(RepositoryModule instance,
      EmbedDatastore embedDatastore) {
    // A null EmbedRepository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEmbedDataRepository(embedDatastore));
  }
}
