/*
 * Supplies a CrashlyticsRepository by reading a CrashlyticsDatastore from its provider on each
 * get() and passing it to RepositoryModule.provideCrashlyticsRepository. The call goes through the
 * static helper, which turns a null return into an exception.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCrashlyticsRepositoryFactory implements Factory<CrashlyticsRepository> {
  private final RepositoryModule module;

  private final Provider<CrashlyticsDatastore> crashlyticsDatastoreProvider;

  public RepositoryModule_ProvideCrashlyticsRepositoryFactory(RepositoryModule module,
      Provider<CrashlyticsDatastore> crashlyticsDatastoreProvider) {
    this.module = module;
    this.crashlyticsDatastoreProvider = crashlyticsDatastoreProvider;
  }

  @Override
  public CrashlyticsRepository get() {
    // The datastore provider is queried anew on every call, and this factory stores nothing
    // between calls.
    return provideCrashlyticsRepository(module, crashlyticsDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideCrashlyticsRepositoryFactory create(
      RepositoryModule module, Provider<CrashlyticsDatastore> crashlyticsDatastoreProvider) {
    return new RepositoryModule_ProvideCrashlyticsRepositoryFactory(module, crashlyticsDatastoreProvider);
  }

  public static CrashlyticsRepository provideCrashlyticsRepository(RepositoryModule instance,
      CrashlyticsDatastore crashlyticsDatastore) {
    // checkNotNullFromProvides makes a null repository fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsRepository(crashlyticsDatastore));
  }
}
