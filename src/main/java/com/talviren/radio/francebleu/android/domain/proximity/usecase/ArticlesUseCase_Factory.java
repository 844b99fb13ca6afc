/*
 * Builds ArticlesUseCase through field injection. get() first creates the object with the
 * no-argument constructor, then fills its proximityRepository field through
 * ArticlesUseCase_MembersInjector, using the repository that the stored provider returns on that
 * call.
 */
package com.talviren.radio.francebleu.android.domain.proximity.usecase;

import com.talviren.radio.francebleu.android.domain.proximity.ProximityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlesUseCase_Factory implements Factory<ArticlesUseCase> {
  private final Provider<ProximityRepository> proximityRepositoryProvider;

  public ArticlesUseCase_Factory(Provider<ProximityRepository> proximityRepositoryProvider) {
    this.proximityRepositoryProvider = proximityRepositoryProvider;
  }

  @Override
  public ArticlesUseCase get() {
    ArticlesUseCase instance = newInstance();
    // The field is set after the constructor has run, so code inside the ArticlesUseCase
    // constructor cannot yet see the injected repository.
    ArticlesUseCase_MembersInjector.injectProximityRepository(instance, proximityRepositoryProvider.get());
    return instance;
  }

  public static ArticlesUseCase_Factory create(
      Provider<ProximityRepository> proximityRepositoryProvider) {
    return new ArticlesUseCase_Factory(proximityRepositoryProvider);
  }

  public static ArticlesUseCase newInstance() {
    return new ArticlesUseCase();
  }
}
