/*
 * Supplies a RemoteConfigDatastore that DataModule builds from a FirebaseRemoteConfig instance and
 * a Gson. On each get() both are resolved from their providers, Firebase first, and handed to the
 * module. This factory keeps no datastore, so every request reaches the module method again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.RemoteConfigDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteConfigDatastoreFactory implements Factory<RemoteConfigDatastore> {
  private final DataModule module;

  /**
   * Source of the Firebase Remote Config client, read only when get() runs.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Gson source, resolved after the Firebase client on each call.
   */
  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideRemoteConfigDatastoreFactory(DataModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteConfigDatastore get() {
    // Both dependencies are fetched at request time, so constructing the factory touches neither
    // Firebase nor Gson.
    return provideRemoteConfigDatastore(module, firebaseRemoteConfigProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideRemoteConfigDatastoreFactory create(DataModule module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideRemoteConfigDatastoreFactory(module, firebaseRemoteConfigProvider, gsonProvider);
  }

  public static RemoteConfigDatastore provideRemoteConfigDatastore(DataModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig, Gson gson) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigDatastore(firebaseRemoteConfig, gson));
  }
}
