/*
 * Supplies the Dagger graph with a String that BleuModule.provideDeviceScale computes from a
 * Context. Each get() pulls a Context from its provider and passes it through the static
 * provideDeviceScale, which calls the module again every time.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideDeviceScaleFactory implements Factory<String> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideDeviceScaleFactory(BleuModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceScale(module, contextProvider.get());
  }

  public static BleuModule_ProvideDeviceScaleFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideDeviceScaleFactory(module, contextProvider);
  }

  public static String provideDeviceScale(BleuModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceScale(context));
  }
}
