/*
 * Hands out the DateFormatter from BleuModule.provideDateFormatter. The factory stores only the
 * module, and get() and the static method both go through the same null-checked call.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.utils.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final BleuModule module;

  public BleuModule_ProvideDateFormatterFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    return provideDateFormatter(module);
  }

  public static BleuModule_ProvideDateFormatterFactory create(BleuModule module) {
    return new BleuModule_ProvideDateFormatterFactory(module);
  }

  public static DateFormatter provideDateFormatter(BleuModule instance) {
    // A null from the module throws a NullPointerException, so a DateFormatter is never injected
    // as null.
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
  }
}
