/*
 * Supplies RemoteConfigDatastore instances for Dagger. The two stored providers are read on each
 * get() and their values are handed to the datastore constructor, while the static newInstance
 * lets other code build one from values it already holds.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig.datastore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDatastore_Factory implements Factory<RemoteConfigDatastore> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteConfigDatastore_Factory(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteConfigDatastore get() {
    // Builds a new datastore on every call. The remote config provider is read before the Gson
    // provider, matching the constructor's argument order, and a constructor cannot return null,
    // so no null check is needed.
    return newInstance(firebaseRemoteConfigProvider.get(), gsonProvider.get());
  }

  public static RemoteConfigDatastore_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    return new RemoteConfigDatastore_Factory(firebaseRemoteConfigProvider, gsonProvider);
  }

  public static RemoteConfigDatastore newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      Gson gson) {
    return new RemoteConfigDatastore(firebaseRemoteConfig, gson);
  }
}
