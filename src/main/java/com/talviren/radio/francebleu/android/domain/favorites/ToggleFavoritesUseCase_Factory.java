/*
 * Builds ToggleFavoritesUseCase for Dagger. Each get() resolves a FavoriteRepository through the
 * stored provider and constructs a fresh use case from it with newInstance.
 */
package com.talviren.radio.francebleu.android.domain.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleFavoritesUseCase_Factory implements Factory<ToggleFavoritesUseCase> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * The provider is only stored, with no null check; nothing is resolved until get() runs.
   */
  public ToggleFavoritesUseCase_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public ToggleFavoritesUseCase get() {
    return newInstance(favoriteRepositoryProvider.get());
  }

  public static ToggleFavoritesUseCase_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new ToggleFavoritesUseCase_Factory(favoriteRepositoryProvider);
  }

  public static ToggleFavoritesUseCase newInstance(FavoriteRepository favoriteRepository) {
    return new ToggleFavoritesUseCase(favoriteRepository);
  }
}
