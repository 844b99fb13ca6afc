/*
 * Builds StartKirbyPlayerTracking objects for dependency injection: the factory holds a Provider
 * of KirbyDomain, and each get() pulls a KirbyDomain from it and passes it to the constructor
 * through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.kirby;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartKirbyPlayerTracking_Factory implements Factory<StartKirbyPlayerTracking> {
  private final Provider<KirbyDomain> kirbyDomainProvider;

  public StartKirbyPlayerTracking_Factory(Provider<KirbyDomain> kirbyDomainProvider) {
    this.kirbyDomainProvider = kirbyDomainProvider;
  }

  @Override
  public StartKirbyPlayerTracking get() {
    // The provider is asked again on every call, so whether KirbyDomain is shared depends on that
    // provider.
    return newInstance(kirbyDomainProvider.get());
  }

  public static StartKirbyPlayerTracking_Factory create(
      Provider<KirbyDomain> kirbyDomainProvider) {
    return new StartKirbyPlayerTracking_Factory(kirbyDomainProvider);
  }

  public static StartKirbyPlayerTracking newInstance(KirbyDomain kirbyDomain) {
    return new StartKirbyPlayerTracking(kirbyDomain);
  }
}
