/*
 * Dagger factory that obtains an AdConfig from BleuModule, reading a Context from its provider on
 * each get() and passing it to the module's provideAdConfig.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.ads.AdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideAdConfigFactory implements Factory<AdConfig> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideAdConfigFactory(BleuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdConfig get() {
    return provideAdConfig(module, contextProvider.get());
  }

  public static BleuModule_ProvideAdConfigFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideAdConfigFactory(module, contextProvider);
  }

  public static AdConfig provideAdConfig(BleuModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive a null AdConfig.
    return Preconditions.checkNotNullFromProvides(instance.provideAdConfig(context));
  }
}
