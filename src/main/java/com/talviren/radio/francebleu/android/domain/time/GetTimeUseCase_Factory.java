/*
 * Builds GetTimeUseCase objects for dagger, asking the stored TimeRepository provider for a
 * repository each time get() runs, not once when the factory is made, and handing it to
 * newInstance().
 */
package com.talviren.radio.francebleu.android.domain.time;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTimeUseCase_Factory implements Factory<GetTimeUseCase> {
  private final Provider<TimeRepository> timeRepositoryProvider;

  public GetTimeUseCase_Factory(Provider<TimeRepository> timeRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public GetTimeUseCase get() {
    return newInstance(timeRepositoryProvider.get());
  }

  public static GetTimeUseCase_Factory create(Provider<TimeRepository> timeRepositoryProvider) {
    return new GetTimeUseCase_Factory(timeRepositoryProvider);
  }

  // Each call builds a new use case, so callers that already hold a TimeRepository can use it
  // without a provider.
  public static GetTimeUseCase newInstance(TimeRepository timeRepository) {
    return new GetTimeUseCase(timeRepository);
  }
}
