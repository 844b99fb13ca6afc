/*
 * Builds a CrashlyticsDatastore from an Android Context, the FirebaseCrashlytics instance and a
 * PreferencesDatastore by calling DatastoreModule.provideCrashlyticsDatastore(). The three inputs
 * are held as Providers and resolved only when get() runs, then passed to the static
 * provideCrashlyticsDatastore(), which throws if the module returns null. The factory keeps no
 * result of its own, so every get() asks the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore;
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatastoreModule_ProvideCrashlyticsDatastoreFactory implements Factory<CrashlyticsDatastore> {
  private final DatastoreModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Crashlytics client is injected rather than looked up, so a different instance can be
   * supplied in place of the default.
   */
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public DatastoreModule_ProvideCrashlyticsDatastoreFactory(DatastoreModule module,
      Provider<Context> contextProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public CrashlyticsDatastore get() {
    // Arguments resolve left to right: Context, then Crashlytics, then preferences. A failure in
    // one provider skips the rest.
    return provideCrashlyticsDatastore(module, contextProvider.get(), crashlyticsProvider.get(), preferencesDatastoreProvider.get());
  }

  public static DatastoreModule_ProvideCrashlyticsDatastoreFactory create(DatastoreModule module,
      Provider<Context> contextProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new DatastoreModule_ProvideCrashlyticsDatastoreFactory(module, contextProvider, crashlyticsProvider, preferencesDatastoreProvider);
  }

  public static CrashlyticsDatastore provideCrashlyticsDatastore(DatastoreModule instance,
      Context context, FirebaseCrashlytics crashlytics, PreferencesDatastore preferencesDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsDatastore(context, crashlytics, preferencesDatastore));
  }
}
