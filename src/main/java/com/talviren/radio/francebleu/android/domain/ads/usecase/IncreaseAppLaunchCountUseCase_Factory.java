/*
 * Produces IncreaseAppLaunchCountUseCase objects on demand. create() or the constructor only
 * stores the two providers. get() resolves both providers and hands the results to newInstance,
 * which is the single place that calls the use case's constructor.
 */
package com.talviren.radio.francebleu.android.domain.ads.usecase;

import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IncreaseAppLaunchCountUseCase from an AppLaunchRepository and a
 * CrashlyticsRepository, each held as its own provider until needed.
 */
public final class IncreaseAppLaunchCountUseCase_Factory implements Factory<IncreaseAppLaunchCountUseCase> {
  private final Provider<AppLaunchRepository> appLaunchRepositoryProvider;

  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  public IncreaseAppLaunchCountUseCase_Factory(
      Provider<AppLaunchRepository> appLaunchRepositoryProvider,
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.appLaunchRepositoryProvider = appLaunchRepositoryProvider;
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public IncreaseAppLaunchCountUseCase get() {
    // Arguments are evaluated left to right: the launch repository first, then the crashlytics
    // repository. If the first provider throws, the second is never asked and no use case is
    // built.
    return newInstance(appLaunchRepositoryProvider.get(), crashlyticsRepositoryProvider.get());
  }

  public static IncreaseAppLaunchCountUseCase_Factory create(
      Provider<AppLaunchRepository> appLaunchRepositoryProvider,
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new IncreaseAppLaunchCountUseCase_Factory(appLaunchRepositoryProvider, crashlyticsRepositoryProvider);
  }

  /**
   * Static route that skips the providers entirely, for callers that already hold both
   * repositories; it returns a new use case on every call.
   */
  public static IncreaseAppLaunchCountUseCase newInstance(AppLaunchRepository appLaunchRepository,
      CrashlyticsRepository crashlyticsRepository) {
    return new IncreaseAppLaunchCountUseCase(appLaunchRepository, crashlyticsRepository);
  }
}
