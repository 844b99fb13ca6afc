package com.talviren.radio.francebleu.android.domain.ads.usecase;

import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppLaunchCountChangedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IncreaseAppLaunchCountUseCase from an AppLaunchRepository and a
 * CrashlyticsAppLaunchCountChangedUseCase, each held as its own provider until needed.
 */
public final class IncreaseAppLaunchCountUseCase_Factory implements Factory<IncreaseAppLaunchCountUseCase> {
  private final Provider<AppLaunchRepository> appLaunchDatastoreProvider;

  private final Provider<CrashlyticsAppLaunchCountChangedUseCase> crashlyticsAppLaunchCountChangedUseCaseProvider;

  public IncreaseAppLaunchCountUseCase_Factory(
      Provider<AppLaunchRepository> appLaunchDatastoreProvider,
      Provider<CrashlyticsAppLaunchCountChangedUseCase> crashlyticsAppLaunchCountChangedUseCaseProvider) {
    this.appLaunchDatastoreProvider = appLaunchDatastoreProvider;
    this.crashlyticsAppLaunchCountChangedUseCaseProvider = crashlyticsAppLaunchCountChangedUseCaseProvider;
  }

  @Override
  public IncreaseAppLaunchCountUseCase get() {
    // Both providers are resolved on each call, in the order the constructor declares them, and a
    // new use case is returned every time.
    return newInstance(appLaunchDatastoreProvider.get(), crashlyticsAppLaunchCountChangedUseCaseProvider.get());
  }

  public static IncreaseAppLaunchCountUseCase_Factory create(
      Provider<AppLaunchRepository> appLaunchDatastoreProvider,
      Provider<CrashlyticsAppLaunchCountChangedUseCase> crashlyticsAppLaunchCountChangedUseCaseProvider) {
    return new IncreaseAppLaunchCountUseCase_Factory(appLaunchDatastoreProvider, crashlyticsAppLaunchCountChangedUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without any provider. The
   * parameter list mirrors the constructor's.
   */
  public static IncreaseAppLaunchCountUseCase newInstance(AppLaunchRepository appLaunchDatastore,
      CrashlyticsAppLaunchCountChangedUseCase crashlyticsAppLaunchCountChangedUseCase) {
    return new IncreaseAppLaunchCountUseCase(appLaunchDatastore, crashlyticsAppLaunchCountChangedUseCase);
  }
}
