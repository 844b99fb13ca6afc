/*
 * Supplies a Markwon instance that BleuModule.provideMarkwon builds from a Context. The Context
 * provider is resolved on each get(), and a null module result raises NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class BleuModule_ProvideMarkwonFactory implements Factory<Markwon> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideMarkwonFactory(BleuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Markwon get() {
    // A new call to the module is made on every get(), using the Context the provider returns at
    // that moment.
    return provideMarkwon(module, contextProvider.get());
  }

  public static BleuModule_ProvideMarkwonFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideMarkwonFactory(module, contextProvider);
  }

  public static Markwon provideMarkwon(BleuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkwon(context));
  }
}
