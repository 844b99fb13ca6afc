/*
 * Supplies a UserRepository by passing a UserDatastore from its provider to
 * RepositoryModule.provideUserRepository. get() resolves the provider on every call and delegates
 * to the static provideUserRepository, where a null result raises a NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore;
import com.talviren.radio.francebleu.android.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserDatastore> userDatastoreProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<UserDatastore> userDatastoreProvider) {
    this.module = module;
    this.userDatastoreProvider = userDatastoreProvider;
  }

  @Override
  public UserRepository get() {
    // Because the provider is asked on each call, this class holds no datastore between calls.
    return provideUserRepository(module, userDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<UserDatastore> userDatastoreProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, userDatastoreProvider);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance,
      UserDatastore userDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userDatastore));
  }
}
