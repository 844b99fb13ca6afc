/*
 * Builds HandleDeepLinkUseCase objects that need both a DeepLinkDomain and a
 * CrashlyticsAppStartChangeUseCase. The factory keeps one provider per dependency. get resolves
 * both on demand and forwards them to newInstance in constructor order. Because Factory extends
 * Provider, an instance of this factory can itself be handed to another factory as a source of
 * dependencies.
 */
package com.talviren.radio.francebleu.android.domain.deeplink.usecase;

import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleDeepLinkUseCase_Factory implements Factory<HandleDeepLinkUseCase> {
  private final Provider<DeepLinkDomain> deepLinkDomainProvider;

  private final Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider;

  public HandleDeepLinkUseCase_Factory(Provider<DeepLinkDomain> deepLinkDomainProvider,
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider) {
    this.deepLinkDomainProvider = deepLinkDomainProvider;
    this.crashlyticsAppStartChangeUseCaseProvider = crashlyticsAppStartChangeUseCaseProvider;
  }

  @Override
  public HandleDeepLinkUseCase get() {
    // Java evaluates arguments left to right, so the DeepLinkDomain provider is queried before the
    // CrashlyticsAppStartChangeUseCase provider.
    return newInstance(deepLinkDomainProvider.get(), crashlyticsAppStartChangeUseCaseProvider.get());
  }

  public static HandleDeepLinkUseCase_Factory create(
      Provider<DeepLinkDomain> deepLinkDomainProvider,
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider) {
    return new HandleDeepLinkUseCase_Factory(deepLinkDomainProvider, crashlyticsAppStartChangeUseCaseProvider);
  }

  public static HandleDeepLinkUseCase newInstance(DeepLinkDomain deepLinkDomain,
      CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase) {
    return new HandleDeepLinkUseCase(deepLinkDomain, crashlyticsAppStartChangeUseCase);
  }
}
