/*
 * Builds GetAppLinkObservableUseCase objects for Dagger in two steps. First it calls the
 * no-argument constructor, then it sets the AppLinkDomain field through
 * GetAppLinkObservableUseCase_MembersInjector. The provider is asked for a value on every get(),
 * and each call returns a new use case.
 */
package com.talviren.radio.francebleu.android.domain.applink.usecase;

import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppLinkObservableUseCase_Factory implements Factory<GetAppLinkObservableUseCase> {
  private final Provider<AppLinkDomain> appLinkDomainProvider;

  public GetAppLinkObservableUseCase_Factory(Provider<AppLinkDomain> appLinkDomainProvider) {
    this.appLinkDomainProvider = appLinkDomainProvider;
  }

  @Override
  public GetAppLinkObservableUseCase get() {
    // The object must exist before its field can be assigned. Callers that use newInstance
    // directly get a use case with no AppLinkDomain set.
    GetAppLinkObservableUseCase instance = newInstance();
    GetAppLinkObservableUseCase_MembersInjector.injectAppLinkDomain(instance, appLinkDomainProvider.get());
    return instance;
  }

  public static GetAppLinkObservableUseCase_Factory create(
      Provider<AppLinkDomain> appLinkDomainProvider) {
    return new GetAppLinkObservableUseCase_Factory(appLinkDomainProvider);
  }

  public static GetAppLinkObservableUseCase newInstance() {
    return new GetAppLinkObservableUseCase();
  }
}
