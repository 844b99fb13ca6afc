/*
 * Creates a ShowsSearchViewModel.ShowsViewModelFactory by passing a Context, five use cases and a
 * CoroutineDispatcherProvider to BleuModule.provideShowsViewModelFactory. The seven providers are
 * stored at construction. get resolves them in the order of the module method's parameters. The
 * static provide method then calls the module and throws on a null result. TrackClickUseCase and
 * CoroutineDispatcherProvider are also inputs to the navigation trackers factory in this package.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetAllShowsUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase;
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchViewModel;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideShowsViewModelFactoryFactory implements Factory<ShowsSearchViewModel.ShowsViewModelFactory> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the GetAllShowsUseCase, which reaches the module as its showsUseCase parameter.
   */
  private final Provider<GetAllShowsUseCase> showsUseCaseProvider;

  private final Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider;

  private final Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Stores the module and the seven providers without resolving any of them. Building this factory
   * therefore creates no dependencies; that work waits until get.
   */
  public BleuModule_ProvideShowsViewModelFactoryFactory(BleuModule module,
      Provider<Context> contextProvider, Provider<GetAllShowsUseCase> showsUseCaseProvider,
      Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider,
      Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.showsUseCaseProvider = showsUseCaseProvider;
    this.toggleFavoritesUseCaseProvider = toggleFavoritesUseCaseProvider;
    this.checkIsFavoriteUseCaseProvider = checkIsFavoriteUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackFavoriteShowsUseCaseProvider = trackFavoriteShowsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShowsSearchViewModel.ShowsViewModelFactory get() {
    // Each call resolves all seven providers again, context first and dispatcherProvider last,
    // then builds a fresh result through the module. An exception from any provider aborts before
    // the module is reached.
    return provideShowsViewModelFactory(module, contextProvider.get(), showsUseCaseProvider.get(), toggleFavoritesUseCaseProvider.get(), checkIsFavoriteUseCaseProvider.get(), trackClickUseCaseProvider.get(), trackFavoriteShowsUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as the constructor, offered as a static call; nothing is resolved at this point.
   */
  public static BleuModule_ProvideShowsViewModelFactoryFactory create(BleuModule module,
      Provider<Context> contextProvider, Provider<GetAllShowsUseCase> showsUseCaseProvider,
      Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider,
      Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BleuModule_ProvideShowsViewModelFactoryFactory(module, contextProvider, showsUseCaseProvider, toggleFavoritesUseCaseProvider, checkIsFavoriteUseCaseProvider, trackClickUseCaseProvider, trackFavoriteShowsUseCaseProvider, dispatcherProvider);
  }

  /**
   * Usable directly with already-resolved instances, bypassing the providers. The module receives
   * the arguments in the same order they arrive here, and checkNotNullFromProvides throws
   * NullPointerException if it returned null.
   */
  public static ShowsSearchViewModel.ShowsViewModelFactory provideShowsViewModelFactory(BleuModule instance,
      Context context, GetAllShowsUseCase showsUseCase,
      ToggleFavoritesUseCase toggleFavoritesUseCase,
      CheckIsFavoriteUseCase checkIsFavoriteUseCase, TrackClickUseCase trackClickUseCase,
      TrackFavoriteShowsUseCase trackFavoriteShowsUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideShowsViewModelFactory(context, showsUseCase, toggleFavoritesUseCase, checkIsFavoriteUseCase, trackClickUseCase, trackFavoriteShowsUseCase, dispatcherProvider));
  }
}
