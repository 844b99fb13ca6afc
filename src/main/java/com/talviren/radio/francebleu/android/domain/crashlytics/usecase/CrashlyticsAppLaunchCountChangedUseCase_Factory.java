/*
 * Creates CrashlyticsAppLaunchCountChangedUseCase objects for Dagger, passing a
 * CrashlyticsRepository into the constructor. The repository is fetched from the held provider
 * inside get(), not in this factory's constructor, so building the factory resolves nothing.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase;

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsAppLaunchCountChangedUseCase_Factory implements Factory<CrashlyticsAppLaunchCountChangedUseCase> {
  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  public CrashlyticsAppLaunchCountChangedUseCase_Factory(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public CrashlyticsAppLaunchCountChangedUseCase get() {
    // A new use case is built on every call; this class keeps no instance between calls.
    return newInstance(crashlyticsRepositoryProvider.get());
  }

  public static CrashlyticsAppLaunchCountChangedUseCase_Factory create(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new CrashlyticsAppLaunchCountChangedUseCase_Factory(crashlyticsRepositoryProvider);
  }

  public static CrashlyticsAppLaunchCountChangedUseCase newInstance(
      CrashlyticsRepository crashlyticsRepository) {
    return new CrashlyticsAppLaunchCountChangedUseCase(crashlyticsRepository);
  }
}
