/*
 * Supplies DeepLinkDomain objects through Dagger's Factory interface from
 * DomainModule.provideDeepLinkDomain and an Android Context. The stored Context provider is
 * resolved only inside get(), so constructing the factory touches no Context, and the static
 * helper rejects a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeepLinkDomainFactory implements Factory<DeepLinkDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideDeepLinkDomainFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkDomain get() {
    // Each call resolves a fresh Context from the provider and asks the module again; this class
    // keeps no instance between calls.
    return provideDeepLinkDomain(module, contextProvider.get());
  }

  public static DomainModule_ProvideDeepLinkDomainFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideDeepLinkDomainFactory(module, contextProvider);
  }

  public static DeepLinkDomain provideDeepLinkDomain(DomainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkDomain(context));
  }
}
