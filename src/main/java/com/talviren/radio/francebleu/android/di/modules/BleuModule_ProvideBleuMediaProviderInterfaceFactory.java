/*
 * Supplies the BleuMediaProviderInterface binding by passing an Application from its provider to
 * BleuModule.provideBleuMediaProviderInterface. It calls a different module method from the
 * concrete BleuMediaProvider factory, so nothing in this class shows whether the two bindings
 * share an object.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideBleuMediaProviderInterfaceFactory implements Factory<BleuMediaProviderInterface> {
  private final BleuModule module;

  private final Provider<Application> applicationProvider;

  public BleuModule_ProvideBleuMediaProviderInterfaceFactory(BleuModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BleuMediaProviderInterface get() {
    // Reads the Application each time; no instance is cached in this class.
    return provideBleuMediaProviderInterface(module, applicationProvider.get());
  }

  public static BleuModule_ProvideBleuMediaProviderInterfaceFactory create(BleuModule module,
      Provider<Application> applicationProvider) {
    return new BleuModule_ProvideBleuMediaProviderInterfaceFactory(module, applicationProvider);
  }

  public static BleuMediaProviderInterface provideBleuMediaProviderInterface(BleuModule instance,
      Application application) {
    // A null result fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBleuMediaProviderInterface(application));
  }
}
