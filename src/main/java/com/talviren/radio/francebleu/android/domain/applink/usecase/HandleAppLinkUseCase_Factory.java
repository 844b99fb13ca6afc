/*
 * Supplies HandleAppLinkUseCase objects to Dagger by constructor injection. get() asks both held
 * providers for a value, AppLinkDomain first and then CrashlyticsAppStartChangeUseCase, and passes
 * both to newInstance. Each call therefore yields a new use case built from whatever the providers
 * return at that moment.
 */
package com.talviren.radio.francebleu.android.domain.applink.usecase;

import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleAppLinkUseCase_Factory implements Factory<HandleAppLinkUseCase> {
  private final Provider<AppLinkDomain> appLinkDomainProvider;

  /**
   * Nothing is cached in this class; this provider is consulted again on every get().
   */
  private final Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider;

  public HandleAppLinkUseCase_Factory(Provider<AppLinkDomain> appLinkDomainProvider,
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider) {
    this.appLinkDomainProvider = appLinkDomainProvider;
    this.crashlyticsAppStartChangeUseCaseProvider = crashlyticsAppStartChangeUseCaseProvider;
  }

  @Override
  public HandleAppLinkUseCase get() {
    return newInstance(appLinkDomainProvider.get(), crashlyticsAppStartChangeUseCaseProvider.get());
  }

  public static HandleAppLinkUseCase_Factory create(Provider<AppLinkDomain> appLinkDomainProvider,
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider) {
    return new HandleAppLinkUseCase_Factory(appLinkDomainProvider, crashlyticsAppStartChangeUseCaseProvider);
  }

  /**
   * The argument order here must match the HandleAppLinkUseCase constructor. The constructor and
   * create only store providers, so no dependency is resolved until get() runs.
   */
  public static HandleAppLinkUseCase newInstance(AppLinkDomain appLinkDomain,
      CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase) {
    return new HandleAppLinkUseCase(appLinkDomain, crashlyticsAppStartChangeUseCase);
  }
}
