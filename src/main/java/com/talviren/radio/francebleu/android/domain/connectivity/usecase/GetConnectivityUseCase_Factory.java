/*
 * Produces GetConnectivityUseCase objects for Dagger. get() builds one with the no-argument
 * constructor, then sets its connectivityDomain field through
 * GetConnectivityUseCase_MembersInjector. The ConnectivityDomain comes from the held provider,
 * which is asked again on each call.
 */
package com.talviren.radio.francebleu.android.domain.connectivity.usecase;

import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConnectivityUseCase_Factory implements Factory<GetConnectivityUseCase> {
  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  public GetConnectivityUseCase_Factory(Provider<ConnectivityDomain> connectivityDomainProvider) {
    this.connectivityDomainProvider = connectivityDomainProvider;
  }

  @Override
  public GetConnectivityUseCase get() {
    GetConnectivityUseCase instance = newInstance();
    GetConnectivityUseCase_MembersInjector.injectConnectivityDomain(instance, connectivityDomainProvider.get());
    return instance;
  }

  public static GetConnectivityUseCase_Factory create(
      Provider<ConnectivityDomain> connectivityDomainProvider) {
    return new GetConnectivityUseCase_Factory(connectivityDomainProvider);
  }

  /**
   * Returns the use case before any field is injected. Code that calls this directly must set
   * connectivityDomain itself, for example with injectConnectivityDomain.
   */
  public static GetConnectivityUseCase newInstance() {
    return new GetConnectivityUseCase();
  }
}
