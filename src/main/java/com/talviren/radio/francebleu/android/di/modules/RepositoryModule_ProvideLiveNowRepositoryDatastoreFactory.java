/*
 * Supplies a LiveNowRepository by passing a LiveNowDatastore from its provider to
 * RepositoryModule.provideLiveNowRepositoryDatastore on each get(). The static method of the same
 * name carries the null check, so both the instance route and direct static calls reject a null
 * result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.live.datastore.LiveNowDatastore;
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory implements Factory<LiveNowRepository> {
  private final RepositoryModule module;

  private final Provider<LiveNowDatastore> datastoreProvider;

  public RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory(RepositoryModule module,
      Provider<LiveNowDatastore> datastoreProvider) {
    this.module = module;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public LiveNowRepository get() {
    // No instance is cached here; every call resolves the datastore provider again and invokes the
    // module method again.
    return provideLiveNowRepositoryDatastore(module, datastoreProvider.get());
  }

  public static RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory create(
      RepositoryModule module, Provider<LiveNowDatastore> datastoreProvider) {
    return new RepositoryModule_ProvideLiveNowRepositoryDatastoreFactory(module, datastoreProvider);
  }

  public static LiveNowRepository provideLiveNowRepositoryDatastore(RepositoryModule instance,
      LiveNowDatastore datastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveNowRepositoryDatastore(datastore));
  }
}
