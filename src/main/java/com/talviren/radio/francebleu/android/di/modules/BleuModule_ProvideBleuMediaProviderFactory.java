/*
 * Returns the concrete BleuMediaProvider from BleuModule.provideBleuMediaProvider, using an
 * Application read on each get(). The factory for BleuMediaProviderInterface takes the same kind
 * of input but calls a different module method.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.app.Application;

import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideBleuMediaProviderFactory implements Factory<BleuMediaProvider> {
  private final BleuModule module;

  private final Provider<Application> applicationProvider;

  public BleuModule_ProvideBleuMediaProviderFactory(BleuModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BleuMediaProvider get() {
    return provideBleuMediaProvider(module, applicationProvider.get());
  }

  public static BleuModule_ProvideBleuMediaProviderFactory create(BleuModule module,
      Provider<Application> applicationProvider) {
    return new BleuModule_ProvideBleuMediaProviderFactory(module, applicationProvider);
  }

  public static BleuMediaProvider provideBleuMediaProvider(BleuModule instance,
      Application application) {
    // The null check turns a null module result into a NullPointerException, so an injected
    // BleuMediaProvider is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBleuMediaProvider(application));
  }
}
