/*
 * Obtains FirebaseCrashlytics from BleuModule.provideCrashlytics with no inputs, calling the
 * module on every get() with nothing cached in this class.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final BleuModule module;

  public BleuModule_ProvideCrashlyticsFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static BleuModule_ProvideCrashlyticsFactory create(BleuModule module) {
    return new BleuModule_ProvideCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(BleuModule instance) {
    // A null Crashlytics from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
  }
}
