/*
 * Fills the getPathUseCase field of an existing PathFinderUseCases. injectMembers takes one value
 * from the provider per call. PathFinderUseCases_Factory also calls the static
 * injectGetPathUseCase right after construction, so both routes write the field the same way.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder;

import com.talviren.radio.francebleu.android.domain.path.GetPathUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PathFinderUseCases_MembersInjector implements MembersInjector<PathFinderUseCases> {
  private final Provider<GetPathUseCase> getPathUseCaseProvider;

  public PathFinderUseCases_MembersInjector(Provider<GetPathUseCase> getPathUseCaseProvider) {
    this.getPathUseCaseProvider = getPathUseCaseProvider;
  }

  public static MembersInjector<PathFinderUseCases> create(
      Provider<GetPathUseCase> getPathUseCaseProvider) {
    return new PathFinderUseCases_MembersInjector(getPathUseCaseProvider);
  }

  @Override
  public void injectMembers(PathFinderUseCases instance) {
    injectGetPathUseCase(instance, getPathUseCaseProvider.get());
  }

  public static void injectGetPathUseCase(PathFinderUseCases instance,
      GetPathUseCase getPathUseCase) {
    // Overwrites any earlier value, so a second injectMembers call replaces the use case with the
    // provider's next value.
    instance.getPathUseCase = getPathUseCase;
  }
}
