/*
 * Binds a plain String, obtained from BleuModule.provideDeviceLocale with a Context read on each
 * get(). Because the bound type is just String, get() returns whatever text the module derives
 * from that context.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideDeviceLocaleFactory implements Factory<String> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideDeviceLocaleFactory(BleuModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceLocale(module, contextProvider.get());
  }

  public static BleuModule_ProvideDeviceLocaleFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideDeviceLocaleFactory(module, contextProvider);
  }

  public static String provideDeviceLocale(BleuModule instance, Context context) {
    // An empty string passes the check; only null makes it throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLocale(context));
  }
}
