/*
 * Builds ShowViewModel.ShowViewModelFactory objects from twelve dependencies, each held as a
 * provider. get() resolves every provider once and hands the results to newInstance, which passes
 * them on unchanged to the ShowViewModelFactory constructor in the same order. create is a static
 * wrapper around the constructor that returns this factory type. Each get() call builds a new
 * ShowViewModelFactory, while the dependencies inside it may be shared if their providers return
 * the same instance each time. ScreenDisplayBinding and ArticleUseCases are also injected into
 * ShowFragment, so fragment and view-model factory hold the same objects only if those providers
 * hand out one instance.
 */
package com.talviren.radio.francebleu.android.present.screen.show;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackFavoriteShowsUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.ToggleFavoritesUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowViewModel_ShowViewModelFactory_Factory implements Factory<ShowViewModel.ShowViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ShowUseCase> showUseCaseProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider;

  private final Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  private final Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider;

  private final Provider<ArticleUseCases> articleUseCasesProvider;

  /**
   * The field name differs from its type, PlayerTogglePlaylistUseCase. The same goes for
   * playerPlaybackStateUseCaseProvider below, so search by type when tracing a binding.
   */
  private final Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> playerPlaybackStateUseCaseProvider;

  /**
   * This is a Provider of a CoroutineDispatcherProvider. get() unwraps only the outer Provider, so
   * the view-model factory receives the CoroutineDispatcherProvider object itself.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * The parameter order must match create, get() and newInstance. All twelve parameter types
   * differ, so swapping two arguments fails to compile unless one type is assignable to the other.
   */
  public ShowViewModel_ShowViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<ShowUseCase> showUseCaseProvider, Provider<MainNavigator> mainNavigatorProvider,
      Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider,
      Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider,
      Provider<ArticleUseCases> articleUseCasesProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> playerPlaybackStateUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Nothing is resolved here. Dependencies are only fetched when get() runs, so building this
    // factory has no side effects on them.
    this.contextProvider = contextProvider;
    this.showUseCaseProvider = showUseCaseProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.toggleFavoritesUseCaseProvider = toggleFavoritesUseCaseProvider;
    this.checkIsFavoriteUseCaseProvider = checkIsFavoriteUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.trackFavoriteShowsUseCaseProvider = trackFavoriteShowsUseCaseProvider;
    this.articleUseCasesProvider = articleUseCasesProvider;
    this.togglePlaylistUseCaseProvider = togglePlaylistUseCaseProvider;
    this.playerPlaybackStateUseCaseProvider = playerPlaybackStateUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShowViewModel.ShowViewModelFactory get() {
    // Java evaluates the arguments left to right, so context is resolved first and
    // dispatcherProvider last. If any provider throws, the ones after it are not asked and no
    // ShowViewModelFactory is created.
    return newInstance(contextProvider.get(), showUseCaseProvider.get(), mainNavigatorProvider.get(), toggleFavoritesUseCaseProvider.get(), checkIsFavoriteUseCaseProvider.get(), screenDisplayBindingProvider.get(), trackClickUseCaseProvider.get(), trackFavoriteShowsUseCaseProvider.get(), articleUseCasesProvider.get(), togglePlaylistUseCaseProvider.get(), playerPlaybackStateUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ShowViewModel_ShowViewModelFactory_Factory create(
      Provider<Context> contextProvider, Provider<ShowUseCase> showUseCaseProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<ToggleFavoritesUseCase> toggleFavoritesUseCaseProvider,
      Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<TrackFavoriteShowsUseCase> trackFavoriteShowsUseCaseProvider,
      Provider<ArticleUseCases> articleUseCasesProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> playerPlaybackStateUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Adds nothing beyond the constructor. It returns the concrete factory type so callers can use
    // it as a Provider.
    return new ShowViewModel_ShowViewModelFactory_Factory(contextProvider, showUseCaseProvider, mainNavigatorProvider, toggleFavoritesUseCaseProvider, checkIsFavoriteUseCaseProvider, screenDisplayBindingProvider, trackClickUseCaseProvider, trackFavoriteShowsUseCaseProvider, articleUseCasesProvider, togglePlaylistUseCaseProvider, playerPlaybackStateUseCaseProvider, dispatcherProvider);
  }

  public static ShowViewModel.ShowViewModelFactory newInstance(Context context, ShowUseCase showUseCase,
      MainNavigator mainNavigator, ToggleFavoritesUseCase toggleFavoritesUseCase,
      CheckIsFavoriteUseCase checkIsFavoriteUseCase,
      ScreenDisplayBinding screenDisplayBinding, TrackClickUseCase trackClickUseCase,
      TrackFavoriteShowsUseCase trackFavoriteShowsUseCase, ArticleUseCases articleUseCases,
      PlayerTogglePlaylistUseCase togglePlaylistUseCase,
      GetPlayerPlaybackStateUseCase playerPlaybackStateUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    // Skips the providers entirely. Useful when a caller already holds all twelve values, for
    // example to build the factory by hand.
    return new ShowViewModel.ShowViewModelFactory(context, showUseCase, mainNavigator, toggleFavoritesUseCase, checkIsFavoriteUseCase, screenDisplayBinding, trackClickUseCase, trackFavoriteShowsUseCase, articleUseCases, togglePlaylistUseCase, playerPlaybackStateUseCase, dispatcherProvider);
  }
}
