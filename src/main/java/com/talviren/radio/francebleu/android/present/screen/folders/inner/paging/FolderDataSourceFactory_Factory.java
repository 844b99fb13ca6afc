/*
 * Supplies FolderDataSourceFactory instances to Dagger by combining a folder use case with a
 * coroutine dispatcher provider. The constructor and create() only store the two providers. get()
 * resolves both, the use case first, and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.inner.paging;

import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderDataSourceFactory_Factory implements Factory<FolderDataSourceFactory> {
  private final Provider<FolderUseCase> folderUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public FolderDataSourceFactory_Factory(Provider<FolderUseCase> folderUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.folderUseCaseProvider = folderUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FolderDataSourceFactory get() {
    // Both dependencies are resolved on every call, so the result contains a shared instance or a
    // fresh one depending on the providers passed in, not on this class.
    return newInstance(folderUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FolderDataSourceFactory_Factory create(
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new FolderDataSourceFactory_Factory(folderUseCaseProvider, dispatcherProvider);
  }

  public static FolderDataSourceFactory newInstance(FolderUseCase folderUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    return new FolderDataSourceFactory(folderUseCase, dispatcherProvider);
  }
}
