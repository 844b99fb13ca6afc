/*
 * Yields an AnalyticConfig by handing BleuModule.provideAnalyticConfig a Context and a Tracker,
 * both read from providers on each get(). The static provideAnalyticConfig holds the null check
 * and is shared by get() and any caller with its own values.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.atinternet.tracker.Tracker;
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideAnalyticConfigFactory implements Factory<AnalyticConfig> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  public BleuModule_ProvideAnalyticConfigFactory(BleuModule module,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticConfig get() {
    // Context is read before Tracker, matching the argument order; if the Tracker provider throws,
    // no config is built.
    return provideAnalyticConfig(module, contextProvider.get(), trackerProvider.get());
  }

  public static BleuModule_ProvideAnalyticConfigFactory create(BleuModule module,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    return new BleuModule_ProvideAnalyticConfigFactory(module, contextProvider, trackerProvider);
  }

  public static AnalyticConfig provideAnalyticConfig(BleuModule instance, Context context,
      Tracker tracker) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticConfig(context, tracker));
  }
}
