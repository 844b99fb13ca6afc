/*
 * Provides a Tracker from com.atinternet.tracker by handing a Context to BleuModule.provideTracker
 * and rejecting a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.atinternet.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideTrackerFactory(BleuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // The Context is resolved and the module asked again on each call, so this factory does not
    // itself hold on to one Tracker.
    return provideTracker(module, contextProvider.get());
  }

  public static BleuModule_ProvideTrackerFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideTrackerFactory(module, contextProvider);
  }

  public static Tracker provideTracker(BleuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(context));
  }
}
