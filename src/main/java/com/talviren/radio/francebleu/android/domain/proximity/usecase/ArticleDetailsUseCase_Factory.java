/*
 * Builds ArticleDetailsUseCase through field injection. get() creates the object with its
 * no-argument constructor, then sets its proximityRepository field through
 * ArticleDetailsUseCase_MembersInjector, using a repository taken from the stored provider at that
 * moment.
 */
package com.talviren.radio.francebleu.android.domain.proximity.usecase;

import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailsUseCase_Factory implements Factory<ArticleDetailsUseCase> {
  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public ArticleDetailsUseCase_Factory(Provider<ProximityRepository> proximityRepositoryProvider) {
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public ArticleDetailsUseCase get() {
    ArticleDetailsUseCase instance = newInstance();
    // The repository is assigned only after construction, so the ArticleDetailsUseCase constructor
    // cannot rely on the injected value being present yet.
    ArticleDetailsUseCase_MembersInjector.injectProximityRepository(instance, proximityRepositoryProvider.get());
    return instance;
  }

  public static ArticleDetailsUseCase_Factory create(
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new ArticleDetailsUseCase_Factory(proximityRepositoryProvider);
  }

  public static ArticleDetailsUseCase newInstance() {
    return new ArticleDetailsUseCase();
  }
}
