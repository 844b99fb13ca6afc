/*
 * Produces the FolderViewModel.FolderViewModelFactory that BleuModule assembles from five
 * collaborators: a folder data source factory, the main navigator, a screen display binding, a
 * playback-state use case and a playlist-toggle use case. The constructor and create() only store
 * the providers, and nothing is resolved until get(). get() fetches all five and hands them to the
 * static provideFolderViewModelFactory. That method forwards them unchanged to the module and
 * throws NullPointerException if the module returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewModel;
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideFolderViewModelFactoryFactory implements Factory<FolderViewModel.FolderViewModelFactory> {
  private final BleuModule module;

  private final Provider<FolderDataSourceFactory> folderDataSourceFactoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider;

  public BleuModule_ProvideFolderViewModelFactoryFactory(BleuModule module,
      Provider<FolderDataSourceFactory> folderDataSourceFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider) {
    this.module = module;
    this.folderDataSourceFactoryProvider = folderDataSourceFactoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.togglePlaylistUseCaseProvider = togglePlaylistUseCaseProvider;
  }

  @Override
  public FolderViewModel.FolderViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Any
    // side effect of building one dependency therefore happens before the next is requested. The
    // module method runs again on every get().
    return provideFolderViewModelFactory(module, folderDataSourceFactoryProvider.get(), mainNavigatorProvider.get(), screenDisplayBindingProvider.get(), getPlayerPlaybackStateUseCaseProvider.get(), togglePlaylistUseCaseProvider.get());
  }

  /**
   * This is equivalent to the constructor and adds no validation, so a null provider only fails
   * later, when get() dereferences it.
   */
  public static BleuModule_ProvideFolderViewModelFactoryFactory create(BleuModule module,
      Provider<FolderDataSourceFactory> folderDataSourceFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider) {
    return new BleuModule_ProvideFolderViewModelFactoryFactory(module, folderDataSourceFactoryProvider, mainNavigatorProvider, screenDisplayBindingProvider, getPlayerPlaybackStateUseCaseProvider, togglePlaylistUseCaseProvider);
  }

  /**
   * Can be called directly with dependencies already resolved. They reach the module in the same
   * order, and a null module result raises NullPointerException.
   */
  public static FolderViewModel.FolderViewModelFactory provideFolderViewModelFactory(BleuModule instance,
      FolderDataSourceFactory folderDataSourceFactory, MainNavigator mainNavigator,
      ScreenDisplayBinding screenDisplayBinding,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase,
      PlayerTogglePlaylistUseCase togglePlaylistUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderViewModelFactory(folderDataSourceFactory, mainNavigator, screenDisplayBinding, getPlayerPlaybackStateUseCase, togglePlaylistUseCase));
  }
}
