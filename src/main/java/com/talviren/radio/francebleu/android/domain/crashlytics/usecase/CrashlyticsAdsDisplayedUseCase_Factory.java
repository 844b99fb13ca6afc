/*
 * Supplies CrashlyticsAdsDisplayedUseCase objects to Dagger through constructor injection of a
 * CrashlyticsRepository. create wraps the provider, and get() resolves it and hands the repository
 * to newInstance. Every call returns a new use case.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase;

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsAdsDisplayedUseCase_Factory implements Factory<CrashlyticsAdsDisplayedUseCase> {
  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  public CrashlyticsAdsDisplayedUseCase_Factory(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public CrashlyticsAdsDisplayedUseCase get() {
    return newInstance(crashlyticsRepositoryProvider.get());
  }

  public static CrashlyticsAdsDisplayedUseCase_Factory create(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new CrashlyticsAdsDisplayedUseCase_Factory(crashlyticsRepositoryProvider);
  }

  /**
   * Static, so callers can build the use case from a repository they already hold, without going
   * through a provider.
   */
  public static CrashlyticsAdsDisplayedUseCase newInstance(
      CrashlyticsRepository crashlyticsRepository) {
    return new CrashlyticsAdsDisplayedUseCase(crashlyticsRepository);
  }
}
