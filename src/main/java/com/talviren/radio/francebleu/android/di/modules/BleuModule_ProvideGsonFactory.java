/*
 * Supplies the Gson instance returned by BleuModule.provideGson. The module is called on every
 * get() with no caching here, and a null result is rejected with NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideGsonFactory implements Factory<Gson> {
  private final BleuModule module;

  public BleuModule_ProvideGsonFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static BleuModule_ProvideGsonFactory create(BleuModule module) {
    return new BleuModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(BleuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
