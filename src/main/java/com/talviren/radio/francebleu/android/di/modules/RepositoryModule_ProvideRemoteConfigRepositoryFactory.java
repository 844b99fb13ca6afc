/*
 * Supplies a RemoteConfigRepository by giving the RemoteConfigDatastore from its provider to
 * RepositoryModule.provideRemoteConfigRepository. get() resolves the provider each time it runs
 * and goes through the static provideRemoteConfigRepository. Its null check makes a null return
 * fail with a NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.RemoteConfigDatastore;
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final RepositoryModule module;

  /**
   * Held as a Provider so the datastore is not obtained until get() is called.
   */
  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public RepositoryModule_ProvideRemoteConfigRepositoryFactory(RepositoryModule module,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.module = module;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(module, remoteConfigDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideRemoteConfigRepositoryFactory create(
      RepositoryModule module, Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    // Stores the arguments only; nothing is resolved here.
    return new RepositoryModule_ProvideRemoteConfigRepositoryFactory(module, remoteConfigDatastoreProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(RepositoryModule instance,
      RemoteConfigDatastore remoteConfigDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(remoteConfigDatastore));
  }
}
