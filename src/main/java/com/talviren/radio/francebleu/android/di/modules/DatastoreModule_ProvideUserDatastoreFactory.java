/*
 * Supplies a UserDatastore by resolving a Context inside get() and passing it to
 * DatastoreModule.provideUserDatastore through the static helper. The factory holds only the
 * module and the Context provider, and it keeps no result between calls.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideUserDatastoreFactory implements Factory<UserDatastore> {
  private final DatastoreModule module;

  /**
   * Queried only from get(), so the Context is looked up at request time.
   */
  private final Provider<Context> contextProvider;

  public DatastoreModule_ProvideUserDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDatastore get() {
    return provideUserDatastore(module, contextProvider.get());
  }

  public static DatastoreModule_ProvideUserDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider) {
    return new DatastoreModule_ProvideUserDatastoreFactory(module, contextProvider);
  }

  public static UserDatastore provideUserDatastore(DatastoreModule instance, Context context) {
    // If the module returns null, this throws rather than handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDatastore(context));
  }
}
