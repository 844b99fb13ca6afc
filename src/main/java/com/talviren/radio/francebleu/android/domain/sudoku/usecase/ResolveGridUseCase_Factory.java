/*
 * Creates ResolveGridUseCase objects around a ResolverDomain, which comes from a stored Provider
 * that is consulted on each get() and then handed to the use case constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase;

import com.talviren.radio.francebleu.android.domain.sudoku.ResolverDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveGridUseCase_Factory implements Factory<ResolveGridUseCase> {
  private final Provider<ResolverDomain> resolverDomainProvider;

  public ResolveGridUseCase_Factory(Provider<ResolverDomain> resolverDomainProvider) {
    this.resolverDomainProvider = resolverDomainProvider;
  }

  @Override
  public ResolveGridUseCase get() {
    // The resolver is fetched at call time, not when the factory is built, and a new use case is
    // returned each time.
    return newInstance(resolverDomainProvider.get());
  }

  public static ResolveGridUseCase_Factory create(Provider<ResolverDomain> resolverDomainProvider) {
    return new ResolveGridUseCase_Factory(resolverDomainProvider);
  }

  public static ResolveGridUseCase newInstance(ResolverDomain resolverDomain) {
    return new ResolveGridUseCase(resolverDomain);
  }
}
