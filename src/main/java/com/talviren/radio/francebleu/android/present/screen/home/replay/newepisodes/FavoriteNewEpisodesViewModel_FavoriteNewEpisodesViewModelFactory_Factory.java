/*
 * Supplies FavoriteNewEpisodesViewModelFactory instances to Dagger from nine dependency providers.
 * They cover favorites, station, replay and diffusion use cases, the screen display binding, the
 * replay mapper, remote config, coroutine dispatchers and an Android Context. The constructor only
 * stores the providers. get() resolves all nine and hands them to newInstance, which calls the
 * factory's constructor. The static create method wraps the same nine providers, and newInstance
 * builds a factory directly from values that are already resolved.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionsByShowsUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayUseCases;
import com.talviren.radio.francebleu.android.present.screen.home.replay.mapper.ReplayActualityMapper;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteNewEpisodesViewModel_FavoriteNewEpisodesViewModelFactory_Factory implements Factory<FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory> {
  /**
   * Each field holds a provider rather than a value, so no dependency is resolved until get()
   * runs.
   */
  private final Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<ReplayUseCases> replayUseCasesProvider;

  private final Provider<GetDiffusionsByShowsUseCase> getDiffusionsByShowsUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<ReplayActualityMapper> replayActualityMapperProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * The field is named dispatcherProvider although it supplies a CoroutineDispatcherProvider. Its
   * value goes to the dispatcher parameter of newInstance.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public FavoriteNewEpisodesViewModel_FavoriteNewEpisodesViewModelFactory_Factory(
      Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<ReplayUseCases> replayUseCasesProvider,
      Provider<GetDiffusionsByShowsUseCase> getDiffusionsByShowsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ReplayActualityMapper> replayActualityMapperProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.getAllFavoritesUseCaseProvider = getAllFavoritesUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.replayUseCasesProvider = replayUseCasesProvider;
    this.getDiffusionsByShowsUseCaseProvider = getDiffusionsByShowsUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.replayActualityMapperProvider = replayActualityMapperProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory get() {
    // Resolves every provider on each call, in parameter order, and returns a new
    // FavoriteNewEpisodesViewModelFactory each time. Whether the dependencies are shared across
    // calls depends on how their providers are bound. For example, two get() calls yield two
    // distinct factory objects that may hold the same GetStationUseCase.
    return newInstance(getAllFavoritesUseCaseProvider.get(), getStationUseCaseProvider.get(), replayUseCasesProvider.get(), getDiffusionsByShowsUseCaseProvider.get(), screenDisplayBindingProvider.get(), replayActualityMapperProvider.get(), remoteConfigUseCaseProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static FavoriteNewEpisodesViewModel_FavoriteNewEpisodesViewModelFactory_Factory create(
      Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<ReplayUseCases> replayUseCasesProvider,
      Provider<GetDiffusionsByShowsUseCase> getDiffusionsByShowsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ReplayActualityMapper> replayActualityMapperProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<Context> contextProvider) {
    // Only wraps the providers and calls none of them, so creating this factory resolves no
    // dependency.
    return new FavoriteNewEpisodesViewModel_FavoriteNewEpisodesViewModelFactory_Factory(getAllFavoritesUseCaseProvider, getStationUseCaseProvider, replayUseCasesProvider, getDiffusionsByShowsUseCaseProvider, screenDisplayBindingProvider, replayActualityMapperProvider, remoteConfigUseCaseProvider, dispatcherProvider, contextProvider);
  }

  public static FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory newInstance(
      GetAllFavoritesUseCase getAllFavoritesUseCase, GetStationUseCase getStationUseCase,
      ReplayUseCases replayUseCases, GetDiffusionsByShowsUseCase getDiffusionsByShowsUseCase,
      ScreenDisplayBinding screenDisplayBinding, ReplayActualityMapper replayActualityMapper,
      RemoteConfigUseCase remoteConfigUseCase, CoroutineDispatcherProvider dispatcher,
      Context context) {
    // Arguments are passed by position, so their order must match the
    // FavoriteNewEpisodesViewModelFactory constructor. All nine types differ, so a mismatch would
    // fail to compile rather than silently swap values.
    return new FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory(getAllFavoritesUseCase, getStationUseCase, replayUseCases, getDiffusionsByShowsUseCase, screenDisplayBinding, replayActualityMapper, remoteConfigUseCase, dispatcher, context);
  }
}
