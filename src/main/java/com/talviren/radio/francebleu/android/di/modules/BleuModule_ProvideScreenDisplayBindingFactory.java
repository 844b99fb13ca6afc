/*
 * Supplies ScreenDisplayBinding from BleuModule.provideScreenDisplayBinding, which needs no
 * inputs. The same type is a dependency of the navigation trackers and weather detail factories in
 * this package.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideScreenDisplayBindingFactory implements Factory<ScreenDisplayBinding> {
  private final BleuModule module;

  public BleuModule_ProvideScreenDisplayBindingFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public ScreenDisplayBinding get() {
    return provideScreenDisplayBinding(module);
  }

  public static BleuModule_ProvideScreenDisplayBindingFactory create(BleuModule module) {
    return new BleuModule_ProvideScreenDisplayBindingFactory(module);
  }

  public static ScreenDisplayBinding provideScreenDisplayBinding(BleuModule instance) {
    // Throws NullPointerException if the module returns null; otherwise the module's instance is
    // returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenDisplayBinding());
  }
}
