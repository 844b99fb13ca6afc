/*
 * Supplies FolderViewPagerViewModel.FolderViewPagerViewModelFactory by passing BleuModule three
 * use cases (folder, special tags and remote config), a Context and a CoroutineDispatcherProvider.
 * The providers are stored at construction and resolved only inside get(). get() hands the values
 * to the static provideFolderViewPagerViewModelFactory, which calls the module once per invocation
 * and throws NullPointerException if it returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerViewModel;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideFolderViewPagerViewModelFactoryFactory implements Factory<FolderViewPagerViewModel.FolderViewPagerViewModelFactory> {
  private final BleuModule module;

  private final Provider<FolderUseCase> folderUseCaseProvider;

  private final Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * Context is the one Android framework dependency of this factory. The resolved Context is
   * passed to the module as is.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public BleuModule_ProvideFolderViewPagerViewModelFactoryFactory(BleuModule module,
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.folderUseCaseProvider = folderUseCaseProvider;
    this.getSpecialTagsUseCaseProvider = getSpecialTagsUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FolderViewPagerViewModel.FolderViewPagerViewModelFactory get() {
    // Arguments are evaluated left to right, so the five providers are queried in field order.
    // None of the results is kept, so each get() works with whatever the providers return at that
    // moment.
    return provideFolderViewPagerViewModelFactory(module, folderUseCaseProvider.get(), getSpecialTagsUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as the constructor, with the same argument order. The providers are not checked for null
   * here.
   */
  public static BleuModule_ProvideFolderViewPagerViewModelFactoryFactory create(BleuModule module,
      Provider<FolderUseCase> folderUseCaseProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BleuModule_ProvideFolderViewPagerViewModelFactoryFactory(module, folderUseCaseProvider, getSpecialTagsUseCaseProvider, remoteConfigUseCaseProvider, contextProvider, dispatcherProvider);
  }

  /**
   * The parameter specialTagsUseCase receives the value from getSpecialTagsUseCaseProvider; only
   * the names differ. The null check on the module result is the only logic added.
   */
  public static FolderViewPagerViewModel.FolderViewPagerViewModelFactory provideFolderViewPagerViewModelFactory(
      BleuModule instance, FolderUseCase folderUseCase, GetSpecialTagsUseCase specialTagsUseCase,
      RemoteConfigUseCase remoteConfigUseCase, Context context,
      CoroutineDispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderViewPagerViewModelFactory(folderUseCase, specialTagsUseCase, remoteConfigUseCase, context, dispatcherProvider));
  }
}
