/*
 * Fills the proximityRepository field of an ArticlesUseCase that already exists. injectMembers
 * asks the stored provider for a repository and delegates to the static injectProximityRepository.
 * ArticlesUseCase_Factory calls that same static method with its own provider's value.
 */
package com.talviren.radio.francebleu.android.domain.proximity.usecase;

import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlesUseCase_MembersInjector implements MembersInjector<ArticlesUseCase> {
  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public ArticlesUseCase_MembersInjector(
      Provider<ProximityRepository> proximityRepositoryProvider) {
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  public static MembersInjector<ArticlesUseCase> create(
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new ArticlesUseCase_MembersInjector(proximityRepositoryProvider);
  }

  @Override
  public void injectMembers(ArticlesUseCase instance) {
    injectProximityRepository(instance, proximityRepositoryProvider.get());
  }

  /**
   * Plain field assignment that needs package access to proximityRepository. No null check is
   * made, and a second call overwrites the previous repository.
   */
  public static void injectProximityRepository(ArticlesUseCase instance,
      ProximityRepository proximityRepository) {
    instance.proximityRepository = proximityRepository;
  }
}
