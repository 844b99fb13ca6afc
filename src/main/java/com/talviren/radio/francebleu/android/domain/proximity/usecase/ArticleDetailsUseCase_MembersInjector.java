/*
 * Sets the proximityRepository field on an ArticleDetailsUseCase that already exists.
 * injectMembers takes a repository from the stored provider and hands it to the static
 * injectProximityRepository. The factory also calls that static method directly with a value from
 * its own provider.
 */
package com.talviren.radio.francebleu.android.domain.proximity.usecase;

import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailsUseCase_MembersInjector implements MembersInjector<ArticleDetailsUseCase> {
  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public ArticleDetailsUseCase_MembersInjector(
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  public static MembersInjector<ArticleDetailsUseCase> create(
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new ArticleDetailsUseCase_MembersInjector(proximityRepositoryProvider);
  }

  @Override
  public void injectMembers(ArticleDetailsUseCase instance) {
    injectProximityRepository(instance, proximityRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so proximityRepository must stay visible from this package. A null
   * argument is stored as it is, and calling this again replaces the earlier repository.
   */
  public static void injectProximityRepository(ArticleDetailsUseCase instance,
      ProximityRepository proximityRepository) {
    instance.proximityRepository = proximityRepository;
  }
}
