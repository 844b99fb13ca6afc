/*
 * Supplies a FolderDataSourceFactory that BleuModule builds from a FolderUseCase and a
 * CoroutineDispatcherProvider. The constructor and create() only store the two providers. get()
 * resolves the use case first and the dispatcher second, then passes both to the static
 * provideFolderDataSourceFactory. That method forwards them to the module and throws
 * NullPointerException if the module returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideFolderDataSourceFactoryFactory implements Factory<FolderDataSourceFactory> {
  private final BleuModule module;

  private final Provider<FolderUseCase> folderUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public BleuModule_ProvideFolderDataSourceFactoryFactory(BleuModule module,
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.folderUseCaseProvider = folderUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FolderDataSourceFactory get() {
    // Both dependencies are requested afresh on every get(), and the module method is invoked each
    // time with them.
    return provideFolderDataSourceFactory(module, folderUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static BleuModule_ProvideFolderDataSourceFactoryFactory create(BleuModule module,
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BleuModule_ProvideFolderDataSourceFactoryFactory(module, folderUseCaseProvider, dispatcherProvider);
  }

  /**
   * Parameters match the module method's order: the use case first, then the dispatcher provider.
   * Callers that already hold both values can skip the providers entirely.
   */
  public static FolderDataSourceFactory provideFolderDataSourceFactory(BleuModule instance,
      FolderUseCase getFolderUseCase, CoroutineDispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderDataSourceFactory(getFolderUseCase, dispatcherProvider));
  }
}
