/*
 * Supplies a String that BleuModule.provideHttpUserAgent derives from a Context, resolving the
 * Context provider on each get().
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideHttpUserAgentFactory implements Factory<String> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideHttpUserAgentFactory(BleuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched at call time and used only as input to the module method. The
    // resulting String must be non-null, or checkNotNullFromProvides throws.
    return provideHttpUserAgent(module, contextProvider.get());
  }

  public static BleuModule_ProvideHttpUserAgentFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideHttpUserAgentFactory(module, contextProvider);
  }

  public static String provideHttpUserAgent(BleuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpUserAgent(context));
  }
}
