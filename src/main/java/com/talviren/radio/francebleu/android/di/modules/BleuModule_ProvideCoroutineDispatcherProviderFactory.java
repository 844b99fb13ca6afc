/*
 * Asks BleuModule for a CoroutineDispatcherProvider with no inputs, so the factory holds only the
 * module. Each get() calls provideCoroutineDispatcherProvider again and null-checks the result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideCoroutineDispatcherProviderFactory implements Factory<CoroutineDispatcherProvider> {
  private final BleuModule module;

  public BleuModule_ProvideCoroutineDispatcherProviderFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcherProvider get() {
    return provideCoroutineDispatcherProvider(module);
  }

  public static BleuModule_ProvideCoroutineDispatcherProviderFactory create(BleuModule module) {
    return new BleuModule_ProvideCoroutineDispatcherProviderFactory(module);
  }

  public static CoroutineDispatcherProvider provideCoroutineDispatcherProvider(BleuModule instance) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result instead of
    // letting it reach injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatcherProvider());
  }
}
