/*
 * Supplies AppLinkDomain objects through Dagger's Factory interface by handing an Android Context
 * to DomainModule.provideAppLinkDomain. The constructor or create() fixes the module and the
 * Context provider. Each get() then resolves a Context and delegates to the static
 * provideAppLinkDomain, which throws rather than return null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAppLinkDomainFactory implements Factory<AppLinkDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideAppLinkDomainFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLinkDomain get() {
    // Nothing is cached here, so every call asks the provider for a Context and the module for a
    // result anew.
    return provideAppLinkDomain(module, contextProvider.get());
  }

  public static DomainModule_ProvideAppLinkDomainFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideAppLinkDomainFactory(module, contextProvider);
  }

  public static AppLinkDomain provideAppLinkDomain(DomainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLinkDomain(context));
  }
}
