/*
 * Builds FavoritesViewModelFactory objects from providers of the shows-by-ids use case, the
 * Context, the all-favorites use case and the ScreenDisplayBinding. The constructor and create
 * only store these; get() queries all four and forwards the values to newInstance, which calls the
 * FavoritesViewModelFactory constructor, so each get() returns a new object.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetShowsByIdsUseCase;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel.FavoritesViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_FavoritesViewModelFactory_Factory implements Factory<FavoritesViewModelFactory> {
  private final Provider<GetShowsByIdsUseCase> getShowsByIdsUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public FavoritesViewModel_FavoritesViewModelFactory_Factory(
      Provider<GetShowsByIdsUseCase> getShowsByIdsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.getShowsByIdsUseCaseProvider = getShowsByIdsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.getAllFavoritesUseCaseProvider = getAllFavoritesUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public FavoritesViewModelFactory get() {
    // Here the shows-by-ids use case comes before the Context, mirroring the
    // FavoritesViewModelFactory constructor; arguments are evaluated left to right, so a failing
    // provider stops the later ones from being queried.
    return newInstance(getShowsByIdsUseCaseProvider.get(), contextProvider.get(), getAllFavoritesUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  public static FavoritesViewModel_FavoritesViewModelFactory_Factory create(
      Provider<GetShowsByIdsUseCase> getShowsByIdsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    // Stores the providers without calling any of them.
    return new FavoritesViewModel_FavoritesViewModelFactory_Factory(getShowsByIdsUseCaseProvider, contextProvider, getAllFavoritesUseCaseProvider, screenDisplayBindingProvider);
  }

  /**
   * Direct path for callers that already hold the four dependencies; no provider is involved.
   */
  public static FavoritesViewModelFactory newInstance(
      GetShowsByIdsUseCase getShowsByIdsUseCase, Context context,
      GetAllFavoritesUseCase getAllFavoritesUseCase, ScreenDisplayBinding screenDisplayBinding) {
    return new FavoritesViewModelFactory(getShowsByIdsUseCase, context, getAllFavoritesUseCase, screenDisplayBinding);
  }
}
