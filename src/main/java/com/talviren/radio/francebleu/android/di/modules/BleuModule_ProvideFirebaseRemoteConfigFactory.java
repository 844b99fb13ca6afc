/*
 * Supplies the FirebaseRemoteConfig returned by BleuModule.provideFirebaseRemoteConfig, which
 * takes no arguments. Every get() calls the module anew, and a null result is rejected with
 * NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final BleuModule module;

  public BleuModule_ProvideFirebaseRemoteConfigFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Nothing is cached, so repeated calls return whatever the module hands back each time.
    return provideFirebaseRemoteConfig(module);
  }

  public static BleuModule_ProvideFirebaseRemoteConfigFactory create(BleuModule module) {
    return new BleuModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(BleuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
