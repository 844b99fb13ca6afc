/*
 * Creates FolderViewPagerViewModelFactory objects from five providers: the folder use case, the
 * special-tags use case, the remote-config use case, the Context and the
 * CoroutineDispatcherProvider. The constructor and create only hold the providers; get() reads all
 * five and forwards the values to newInstance, which calls the FolderViewPagerViewModelFactory
 * constructor and so yields a new object on every call.
 */
package com.talviren.radio.francebleu.android.present.screen.folders;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerViewModel.FolderViewPagerViewModelFactory;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderViewPagerViewModel_FolderViewPagerViewModelFactory_Factory implements Factory<FolderViewPagerViewModelFactory> {
  private final Provider<FolderUseCase> folderUseCaseProvider;

  private final Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CoroutineDispatcherProvider that is handed to the view model factory as its
   * dispatcherProvider argument.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public FolderViewPagerViewModel_FolderViewPagerViewModelFactory_Factory(
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.folderUseCaseProvider = folderUseCaseProvider;
    this.getSpecialTagsUseCaseProvider = getSpecialTagsUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FolderViewPagerViewModelFactory get() {
    // Arguments follow constructor order with the Context fourth; they are evaluated left to
    // right, so if a provider throws, the ones after it are never queried.
    return newInstance(folderUseCaseProvider.get(), getSpecialTagsUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static FolderViewPagerViewModel_FolderViewPagerViewModelFactory_Factory create(
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Keeps the providers without calling any, so dependencies are resolved only when get() runs.
    return new FolderViewPagerViewModel_FolderViewPagerViewModelFactory_Factory(folderUseCaseProvider, getSpecialTagsUseCaseProvider, remoteConfigUseCaseProvider, contextProvider, dispatcherProvider);
  }

  public static FolderViewPagerViewModelFactory newInstance(FolderUseCase folderUseCase,
      GetSpecialTagsUseCase getSpecialTagsUseCase, RemoteConfigUseCase remoteConfigUseCase,
      Context context, CoroutineDispatcherProvider dispatcherProvider) {
    // For callers holding the five values already; it uses the same parameter order as get() and
    // involves no providers.
    return new FolderViewPagerViewModelFactory(folderUseCase, getSpecialTagsUseCase, remoteConfigUseCase, context, dispatcherProvider);
  }
}
