/*
 * Provides CheckIsFavoriteUseCase to Dagger. The stored FavoriteRepository provider is queried on
 * each get(), and the result goes to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIsFavoriteUseCase_Factory implements Factory<CheckIsFavoriteUseCase> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public CheckIsFavoriteUseCase_Factory(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public CheckIsFavoriteUseCase get() {
    // No instance is cached, so two calls build two use cases; whether they share one repository
    // depends on how its provider is bound.
    return newInstance(favoriteRepositoryProvider.get());
  }

  public static CheckIsFavoriteUseCase_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new CheckIsFavoriteUseCase_Factory(favoriteRepositoryProvider);
  }

  public static CheckIsFavoriteUseCase newInstance(FavoriteRepository favoriteRepository) {
    return new CheckIsFavoriteUseCase(favoriteRepository);
  }
}
