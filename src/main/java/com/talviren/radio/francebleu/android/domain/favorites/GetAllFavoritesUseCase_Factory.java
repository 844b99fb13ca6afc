/*
 * Supplies GetAllFavoritesUseCase to Dagger by taking a FavoriteRepository from its provider on
 * every get() and passing it to the use case's constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllFavoritesUseCase_Factory implements Factory<GetAllFavoritesUseCase> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public GetAllFavoritesUseCase_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public GetAllFavoritesUseCase get() {
    return newInstance(favoriteRepositoryProvider.get());
  }

  /**
   * Wraps the given provider in a new factory; it adds no check and no caching.
   */
  public static GetAllFavoritesUseCase_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new GetAllFavoritesUseCase_Factory(favoriteRepositoryProvider);
  }

  public static GetAllFavoritesUseCase newInstance(FavoriteRepository favoriteRepository) {
    return new GetAllFavoritesUseCase(favoriteRepository);
  }
}
