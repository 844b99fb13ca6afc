/*
 * Supplies an AppLaunchRepository by reading an AppLaunchDatastore from its provider on each get()
 * and passing it to RepositoryModule.provideAppLaunchRepository. The call goes through the static
 * helper, which also throws if the module returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore;
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppLaunchRepositoryFactory implements Factory<AppLaunchRepository> {
  private final RepositoryModule module;

  private final Provider<AppLaunchDatastore> appLaunchDatastoreProvider;

  public RepositoryModule_ProvideAppLaunchRepositoryFactory(RepositoryModule module,
      Provider<AppLaunchDatastore> appLaunchDatastoreProvider) {
    this.module = module;
    this.appLaunchDatastoreProvider = appLaunchDatastoreProvider;
  }

  @Override
  public AppLaunchRepository get() {
    // Each call resolves the datastore again and reruns the module method, because this factory
    // holds no cached instance.
    return provideAppLaunchRepository(module, appLaunchDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideAppLaunchRepositoryFactory create(RepositoryModule module,
      Provider<AppLaunchDatastore> appLaunchDatastoreProvider) {
    return new RepositoryModule_ProvideAppLaunchRepositoryFactory(module, appLaunchDatastoreProvider);
  }

  public static AppLaunchRepository provideAppLaunchRepository(RepositoryModule instance,
      AppLaunchDatastore appLaunchDatastore) {
    // A null result from the module is reported as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLaunchRepository(appLaunchDatastore));
  }
}
