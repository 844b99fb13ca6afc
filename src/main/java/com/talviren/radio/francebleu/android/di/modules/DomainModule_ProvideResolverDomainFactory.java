/*
 * Supplies ResolverDomain objects through Dagger's Factory interface from
 * DomainModule.provideResolverDomain, which takes no arguments. The factory holds only the module,
 * and each get() delegates to the static helper that throws if the module returns null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.sudoku.ResolverDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideResolverDomainFactory implements Factory<ResolverDomain> {
  private final DomainModule module;

  public DomainModule_ProvideResolverDomainFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public ResolverDomain get() {
    // Each call invokes the module again; this class keeps no instance.
    return provideResolverDomain(module);
  }

  public static DomainModule_ProvideResolverDomainFactory create(DomainModule module) {
    return new DomainModule_ProvideResolverDomainFactory(module);
  }

  public static ResolverDomain provideResolverDomain(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResolverDomain());
  }
}
