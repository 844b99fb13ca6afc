/*
 * Provides an RfRating by resolving a Context and passing it to BleuModule.provideRfRating, which
 * must not return null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.rating.data.RfRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideRfRatingFactory implements Factory<RfRating> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideRfRatingFactory(BleuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RfRating get() {
    // The Context is resolved before the module is called. An exception from contextProvider
    // propagates, and provideRfRating is then not invoked.
    return provideRfRating(module, contextProvider.get());
  }

  public static BleuModule_ProvideRfRatingFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideRfRatingFactory(module, contextProvider);
  }

  public static RfRating provideRfRating(BleuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRfRating(context));
  }
}
