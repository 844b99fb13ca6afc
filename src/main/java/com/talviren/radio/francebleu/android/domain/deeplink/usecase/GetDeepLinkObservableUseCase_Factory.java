/*
 * Builds GetDeepLinkObservableUseCase objects from a Provider of DeepLinkDomain. get fetches the
 * dependency only when it runs and passes it through newInstance, so the provider is not touched
 * until a use case is requested.
 */
package com.talviren.radio.francebleu.android.domain.deeplink.usecase;

import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeepLinkObservableUseCase_Factory implements Factory<GetDeepLinkObservableUseCase> {
  private final Provider<DeepLinkDomain> deepLinkDomainProvider;

  public GetDeepLinkObservableUseCase_Factory(Provider<DeepLinkDomain> deepLinkDomainProvider) {
    this.deepLinkDomainProvider = deepLinkDomainProvider;
  }

  @Override
  public GetDeepLinkObservableUseCase get() {
    return newInstance(deepLinkDomainProvider.get());
  }

  public static GetDeepLinkObservableUseCase_Factory create(
      Provider<DeepLinkDomain> deepLinkDomainProvider) {
    return new GetDeepLinkObservableUseCase_Factory(deepLinkDomainProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a DeepLinkDomain.
   */
  public static GetDeepLinkObservableUseCase newInstance(DeepLinkDomain deepLinkDomain) {
    return new GetDeepLinkObservableUseCase(deepLinkDomain);
  }
}
