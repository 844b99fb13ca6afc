package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.favorites.GetAllFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires TrackFavoriteShowsUseCase to three dependencies. Each one stays a provider until get()
 * runs.
 */
public final class TrackFavoriteShowsUseCase_Factory implements Factory<TrackFavoriteShowsUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider;

  public TrackFavoriteShowsUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.actualityDomainProvider = actualityDomainProvider;
    this.getAllFavoritesUseCaseProvider = getAllFavoritesUseCaseProvider;
  }

  @Override
  public TrackFavoriteShowsUseCase get() {
    // All three providers are read on each call, in the constructor's parameter order: analytics,
    // actuality, favorites. The result is always a new instance.
    return newInstance(analyticDomainProvider.get(), actualityDomainProvider.get(), getAllFavoritesUseCaseProvider.get());
  }

  public static TrackFavoriteShowsUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<GetAllFavoritesUseCase> getAllFavoritesUseCaseProvider) {
    return new TrackFavoriteShowsUseCase_Factory(analyticDomainProvider, actualityDomainProvider, getAllFavoritesUseCaseProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds. The argument order must stay
   * aligned with the TrackFavoriteShowsUseCase constructor.
   */
  public static TrackFavoriteShowsUseCase newInstance(AnalyticDomain analyticDomain,
      ActualityDomain actualityDomain, GetAllFavoritesUseCase getAllFavoritesUseCase) {
    return new TrackFavoriteShowsUseCase(analyticDomain, actualityDomain, getAllFavoritesUseCase);
  }
}
