/*
 * Provides CrashlyticsAppStartChangeUseCase objects for Dagger by constructor injection of a
 * CrashlyticsRepository, which is taken from the held provider on each get().
 * HandleAppLinkUseCase_Factory takes a provider of this same use case type as one of its two
 * inputs.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase;

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsAppStartChangeUseCase_Factory implements Factory<CrashlyticsAppStartChangeUseCase> {
  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  public CrashlyticsAppStartChangeUseCase_Factory(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public CrashlyticsAppStartChangeUseCase get() {
    return newInstance(crashlyticsRepositoryProvider.get());
  }

  public static CrashlyticsAppStartChangeUseCase_Factory create(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new CrashlyticsAppStartChangeUseCase_Factory(crashlyticsRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through the provider.
   */
  public static CrashlyticsAppStartChangeUseCase newInstance(
      CrashlyticsRepository crashlyticsRepository) {
    return new CrashlyticsAppStartChangeUseCase(crashlyticsRepository);
  }
}
