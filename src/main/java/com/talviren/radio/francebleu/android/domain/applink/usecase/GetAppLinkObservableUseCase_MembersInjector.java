/*
 * Sets the appLinkDomain field of a GetAppLinkObservableUseCase that already exists. injectMembers
 * takes the value from the provider it holds. The static injectAppLinkDomain takes the value as an
 * argument instead, which is the form GetAppLinkObservableUseCase_Factory calls.
 */
package com.talviren.radio.francebleu.android.domain.applink.usecase;

import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAppLinkObservableUseCase_MembersInjector implements MembersInjector<GetAppLinkObservableUseCase> {
  private final Provider<AppLinkDomain> appLinkDomainProvider;

  public GetAppLinkObservableUseCase_MembersInjector(Provider<AppLinkDomain> appLinkDomainProvider) {
    this.appLinkDomainProvider = appLinkDomainProvider;
  }

  public static MembersInjector<GetAppLinkObservableUseCase> create(
      Provider<AppLinkDomain> appLinkDomainProvider) {
    return new GetAppLinkObservableUseCase_MembersInjector(appLinkDomainProvider);
  }

  @Override
  public void injectMembers(GetAppLinkObservableUseCase instance) {
    injectAppLinkDomain(instance, appLinkDomainProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package. There is no
   * check, so a second call overwrites the earlier value.
   */
  public static void injectAppLinkDomain(GetAppLinkObservableUseCase instance,
      AppLinkDomain appLinkDomain) {
    instance.appLinkDomain = appLinkDomain;
  }
}
