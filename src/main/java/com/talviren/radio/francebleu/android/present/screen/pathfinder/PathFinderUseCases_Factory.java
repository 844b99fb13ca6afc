/*
 * Builds PathFinderUseCases objects in two steps. get() first calls the no-argument constructor
 * through newInstance, then fills the getPathUseCase field through the static helper on
 * PathFinderUseCases_MembersInjector. Each get() call yields a new object and asks the provider
 * for a use case again.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder;

import com.talviren.radio.francebleu.android.domain.path.GetPathUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PathFinderUseCases_Factory implements Factory<PathFinderUseCases> {
  private final Provider<GetPathUseCase> getPathUseCaseProvider;

  public PathFinderUseCases_Factory(Provider<GetPathUseCase> getPathUseCaseProvider) {
    this.getPathUseCaseProvider = getPathUseCaseProvider;
  }

  @Override
  public PathFinderUseCases get() {
    PathFinderUseCases instance = newInstance();
    // Injection runs only after construction, so the use case field is still unset while the
    // constructor runs.
    PathFinderUseCases_MembersInjector.injectGetPathUseCase(instance, getPathUseCaseProvider.get());
    return instance;
  }

  public static PathFinderUseCases_Factory create(
      Provider<GetPathUseCase> getPathUseCaseProvider) {
    return new PathFinderUseCases_Factory(getPathUseCaseProvider);
  }

  public static PathFinderUseCases newInstance() {
    return new PathFinderUseCases();
  }
}
