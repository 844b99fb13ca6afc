/*
 * Supplies FolderViewModelFactory objects built from five providers: a FolderDataSourceFactory,
 * the MainNavigator, the ScreenDisplayBinding, the playback-state use case and the playlist-toggle
 * use case. The constructor and create only keep the providers; get() resolves all five and passes
 * them to newInstance, which invokes the FolderViewModelFactory constructor. Nothing is cached, so
 * each get() returns a fresh factory object.
 */
package com.talviren.radio.francebleu.android.present.screen.folders;

import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewModel.FolderViewModelFactory;
import com.talviren.radio.francebleu.android.present.screen.folders.inner.paging.FolderDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderViewModel_FolderViewModelFactory_Factory implements Factory<FolderViewModelFactory> {
  private final Provider<FolderDataSourceFactory> folderDataSourceFactoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  /**
   * Supplies the GetPlayerPlaybackStateUseCase, which is passed on as the playerUseCase argument.
   */
  private final Provider<GetPlayerPlaybackStateUseCase> playerUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider;

  public FolderViewModel_FolderViewModelFactory_Factory(
      Provider<FolderDataSourceFactory> folderDataSourceFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<GetPlayerPlaybackStateUseCase> playerUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider) {
    this.folderDataSourceFactoryProvider = folderDataSourceFactoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.playerUseCaseProvider = playerUseCaseProvider;
    this.togglePlaylistUseCaseProvider = togglePlaylistUseCaseProvider;
  }

  @Override
  public FolderViewModelFactory get() {
    // Providers are read left to right in constructor order: data source factory, navigator,
    // screen binding, playback-state use case, toggle use case. An exception from one means none
    // of the later providers is queried.
    return newInstance(folderDataSourceFactoryProvider.get(), mainNavigatorProvider.get(), screenDisplayBindingProvider.get(), playerUseCaseProvider.get(), togglePlaylistUseCaseProvider.get());
  }

  public static FolderViewModel_FolderViewModelFactory_Factory create(
      Provider<FolderDataSourceFactory> folderDataSourceFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<GetPlayerPlaybackStateUseCase> playerUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider) {
    // Only stores the five providers, so no dependency is created at this point.
    return new FolderViewModel_FolderViewModelFactory_Factory(folderDataSourceFactoryProvider, mainNavigatorProvider, screenDisplayBindingProvider, playerUseCaseProvider, togglePlaylistUseCaseProvider);
  }

  public static FolderViewModelFactory newInstance(FolderDataSourceFactory folderDataSourceFactory,
      MainNavigator mainNavigator, ScreenDisplayBinding screenDisplayBinding,
      GetPlayerPlaybackStateUseCase playerUseCase,
      PlayerTogglePlaylistUseCase togglePlaylistUseCase) {
    // Takes ready values in the same order as get(), for callers that want to skip the providers.
    return new FolderViewModelFactory(folderDataSourceFactory, mainNavigator, screenDisplayBinding, playerUseCase, togglePlaylistUseCase);
  }
}
