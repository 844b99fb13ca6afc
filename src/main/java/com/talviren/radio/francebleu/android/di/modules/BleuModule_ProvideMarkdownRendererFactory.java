/*
 * Provides the ObservableMarkdownRenderer that BleuModule.provideMarkdownRenderer returns, with no
 * inputs. Every get() invokes the module, and a null return raises NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideMarkdownRendererFactory implements Factory<ObservableMarkdownRenderer> {
  private final BleuModule module;

  public BleuModule_ProvideMarkdownRendererFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public ObservableMarkdownRenderer get() {
    return provideMarkdownRenderer(module);
  }

  public static BleuModule_ProvideMarkdownRendererFactory create(BleuModule module) {
    return new BleuModule_ProvideMarkdownRendererFactory(module);
  }

  /**
   * Static form that needs only the module instance and applies the same null check.
   */
  public static ObservableMarkdownRenderer provideMarkdownRenderer(BleuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkdownRenderer());
  }
}
