/*
 * Builds GetTodayEphemerisUseCase for Dagger. The factory keeps a Provider of EphemerisRepository,
 * and each get() asks it for a repository and hands that to the constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.ephemeris;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTodayEphemerisUseCase_Factory implements Factory<GetTodayEphemerisUseCase> {
  private final Provider<EphemerisRepository> repositoryProvider;

  public GetTodayEphemerisUseCase_Factory(Provider<EphemerisRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTodayEphemerisUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTodayEphemerisUseCase_Factory create(
      Provider<EphemerisRepository> repositoryProvider) {
    return new GetTodayEphemerisUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the use case without a factory.
   */
  public static GetTodayEphemerisUseCase newInstance(EphemerisRepository repository) {
    return new GetTodayEphemerisUseCase(repository);
  }
}
