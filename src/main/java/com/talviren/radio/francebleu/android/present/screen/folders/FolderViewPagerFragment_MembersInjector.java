/*
 * Sets the single folderViewPagerViewPagerViewModelFactory field of an existing
 * FolderViewPagerFragment. injectMembers reads the stored provider once per call and hands the
 * value to the static setter, which can also be used directly with a ready factory.
 */
package com.talviren.radio.francebleu.android.present.screen.folders;

import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerViewModel.FolderViewPagerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderViewPagerFragment_MembersInjector implements MembersInjector<FolderViewPagerFragment> {
  private final Provider<FolderViewPagerViewModelFactory> folderViewPagerViewPagerViewModelFactoryProvider;

  public FolderViewPagerFragment_MembersInjector(
      Provider<FolderViewPagerViewModelFactory> folderViewPagerViewPagerViewModelFactoryProvider) {
    this.folderViewPagerViewPagerViewModelFactoryProvider = folderViewPagerViewPagerViewModelFactoryProvider;
  }

  public static MembersInjector<FolderViewPagerFragment> create(
      Provider<FolderViewPagerViewModelFactory> folderViewPagerViewPagerViewModelFactoryProvider) {
    return new FolderViewPagerFragment_MembersInjector(folderViewPagerViewPagerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FolderViewPagerFragment instance) {
    // The provider is queried each time a fragment is injected, so separate fragments get separate
    // factories unless the provider returns a shared one.
    injectFolderViewPagerViewPagerViewModelFactory(instance, folderViewPagerViewPagerViewModelFactoryProvider.get());
  }

  public static void injectFolderViewPagerViewPagerViewModelFactory(
      FolderViewPagerFragment instance,
      FolderViewPagerViewModelFactory folderViewPagerViewPagerViewModelFactory) {
    // Direct assignment requires the fragment field to be non-private.
    instance.folderViewPagerViewPagerViewModelFactory = folderViewPagerViewPagerViewModelFactory;
  }
}
