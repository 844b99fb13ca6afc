/*
 * Provides FolderWebViewViewModel.FolderWebViewViewModelFactory, which BleuModule builds from a
 * Context. get() resolves the Context provider and routes it through the static
 * provideFolderWebViewViewModelFactory. A null module result raises NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideFolderWebViewViewModelFactoryFactory implements Factory<FolderWebViewViewModel.FolderWebViewViewModelFactory> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  public BleuModule_ProvideFolderWebViewViewModelFactoryFactory(BleuModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderWebViewViewModel.FolderWebViewViewModelFactory get() {
    // A Context is pulled on each call, so every factory returned is built with the Context the
    // provider supplies at that time.
    return provideFolderWebViewViewModelFactory(module, contextProvider.get());
  }

  public static BleuModule_ProvideFolderWebViewViewModelFactoryFactory create(BleuModule module,
      Provider<Context> contextProvider) {
    return new BleuModule_ProvideFolderWebViewViewModelFactoryFactory(module, contextProvider);
  }

  public static FolderWebViewViewModel.FolderWebViewViewModelFactory provideFolderWebViewViewModelFactory(
      BleuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderWebViewViewModelFactory(context));
  }
}
