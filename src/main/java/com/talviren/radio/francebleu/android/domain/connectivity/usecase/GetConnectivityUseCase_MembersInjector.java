/*
 * Fills the connectivityDomain field of a GetConnectivityUseCase that already exists.
 * injectMembers pulls a ConnectivityDomain from the held provider each time. The static
 * injectConnectivityDomain skips the provider, so GetConnectivityUseCase_Factory can pass in its
 * own value.
 */
package com.talviren.radio.francebleu.android.domain.connectivity.usecase;

import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetConnectivityUseCase_MembersInjector implements MembersInjector<GetConnectivityUseCase> {
  private final Provider<ConnectivityDomain> connectivityDomainProvider;

  public GetConnectivityUseCase_MembersInjector(
      Provider<ConnectivityDomain> connectivityDomainProvider) {
    this.connectivityDomainProvider = connectivityDomainProvider;
  }

  public static MembersInjector<GetConnectivityUseCase> create(
      Provider<ConnectivityDomain> connectivityDomainProvider) {
    return new GetConnectivityUseCase_MembersInjector(connectivityDomainProvider);
  }

  @Override
  public void injectMembers(GetConnectivityUseCase instance) {
    injectConnectivityDomain(instance, connectivityDomainProvider.get());
  }

  public static void injectConnectivityDomain(GetConnectivityUseCase instance,
      ConnectivityDomain connectivityDomain) {
    // A plain field write with no check: a null argument is stored as it is, and a repeat call
    // replaces the previous value.
    instance.connectivityDomain = connectivityDomain;
  }
}
