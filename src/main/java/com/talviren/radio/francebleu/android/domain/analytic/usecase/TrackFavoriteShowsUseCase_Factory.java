/*
 * Produces TrackFavoriteShowsUseCase objects, which depend on three repositories: analytics,
 * concepts and favorites. The constructor or create() captures one provider for each, untouched
 * until get(). get() resolves all three and hands them to newInstance, which is the single spot
 * that invokes the use case's constructor.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository;
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository;
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The three provider fields are final and set only in the constructor, so the factory's wiring
 * cannot change after creation.
 */
public final class TrackFavoriteShowsUseCase_Factory implements Factory<TrackFavoriteShowsUseCase> {
  private final Provider<AnalyticRepository> analyticRepositoryProvider;

  private final Provider<ConceptRepository> conceptRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public TrackFavoriteShowsUseCase_Factory(Provider<AnalyticRepository> analyticRepositoryProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.analyticRepositoryProvider = analyticRepositoryProvider;
    this.conceptRepositoryProvider = conceptRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public TrackFavoriteShowsUseCase get() {
    // All three providers are read on each call, in the constructor's parameter order: analytics,
    // concepts, favorites. The result is always a new instance.
    return newInstance(analyticRepositoryProvider.get(), conceptRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor. It takes the providers in the same order the
   * use case expects its repositories, so the arguments line up one to one through get() and
   * newInstance.
   */
  public static TrackFavoriteShowsUseCase_Factory create(
      Provider<AnalyticRepository> analyticRepositoryProvider,
      Provider<ConceptRepository> conceptRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new TrackFavoriteShowsUseCase_Factory(analyticRepositoryProvider, conceptRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the repositories build the use case without providers;
   * passing them in a different order will not compile, because the three types differ.
   */
  public static TrackFavoriteShowsUseCase newInstance(AnalyticRepository analyticRepository,
      ConceptRepository conceptRepository, FavoriteRepository favoriteRepository) {
    return new TrackFavoriteShowsUseCase(analyticRepository, conceptRepository, favoriteRepository);
  }
}
