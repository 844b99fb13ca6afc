/*
 * Assigns the folderWebViewViewModelFactory field of an existing FolderWebViewFragment.
 * injectMembers asks the stored provider for a value and passes it to the static setter, which
 * callers may also use directly with a factory they already have.
 */
package com.talviren.radio.francebleu.android.present.screen.folders;

import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewViewModel.FolderWebViewViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderWebViewFragment_MembersInjector implements MembersInjector<FolderWebViewFragment> {
  private final Provider<FolderWebViewViewModelFactory> folderWebViewViewModelFactoryProvider;

  public FolderWebViewFragment_MembersInjector(
      Provider<FolderWebViewViewModelFactory> folderWebViewViewModelFactoryProvider) {
    this.folderWebViewViewModelFactoryProvider = folderWebViewViewModelFactoryProvider;
  }

  public static MembersInjector<FolderWebViewFragment> create(
      Provider<FolderWebViewViewModelFactory> folderWebViewViewModelFactoryProvider) {
    return new FolderWebViewFragment_MembersInjector(folderWebViewViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FolderWebViewFragment instance) {
    // The provider is queried on every injection, and no value is kept in this injector.
    injectFolderWebViewViewModelFactory(instance, folderWebViewViewModelFactoryProvider.get());
  }

  public static void injectFolderWebViewViewModelFactory(FolderWebViewFragment instance,
      FolderWebViewViewModelFactory folderWebViewViewModelFactory) {
    // Writes the field directly, so it must be reachable from this package.
    instance.folderWebViewViewModelFactory = folderWebViewViewModelFactory;
  }
}
