/*
 * Builds the view-model factory for the folder web view through Dagger. The constructor keeps a
 * provider of Context, and get() asks it for a Context on each call. It then passes that Context
 * to newInstance, which calls the nested factory's constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.folders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderWebViewViewModel_FolderWebViewViewModelFactory_Factory implements Factory<FolderWebViewViewModel.FolderWebViewViewModelFactory> {
  private final Provider<Context> contextProvider;

  public FolderWebViewViewModel_FolderWebViewViewModelFactory_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FolderWebViewViewModel.FolderWebViewViewModelFactory get() {
    // Nothing is cached here: each call resolves the provider again and returns a new factory
    // object.
    return newInstance(contextProvider.get());
  }

  public static FolderWebViewViewModel_FolderWebViewViewModelFactory_Factory create(
      Provider<Context> contextProvider) {
    return new FolderWebViewViewModel_FolderWebViewViewModelFactory_Factory(contextProvider);
  }

  public static FolderWebViewViewModel.FolderWebViewViewModelFactory newInstance(Context context) {
    return new FolderWebViewViewModel.FolderWebViewViewModelFactory(context);
  }
}
