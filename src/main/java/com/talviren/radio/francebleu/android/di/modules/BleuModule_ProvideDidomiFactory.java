/*
 * Hands the Dagger graph the Didomi instance returned by BleuModule.provideDidomi. The module is
 * called on every get() and nothing is cached here; a null return raises NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.Didomi;

public final class BleuModule_ProvideDidomiFactory implements Factory<Didomi> {
  private final BleuModule module;

  public BleuModule_ProvideDidomiFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public Didomi get() {
    return provideDidomi(module);
  }

  public static BleuModule_ProvideDidomiFactory create(BleuModule module) {
    return new BleuModule_ProvideDidomiFactory(module);
  }

  public static Didomi provideDidomi(BleuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDidomi());
  }
}
