/*
 * Supplies ConnectivityDomain objects through Dagger's Factory interface, built by
 * DomainModule.provideConnectivityDomain from an Android Context. The factory keeps the module and
 * a Context provider, and each get() resolves the Context before delegating to the static
 * null-checking helper.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideConnectivityDomainFactory
    implements Factory<ConnectivityDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideConnectivityDomainFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityDomain get() {
    return provideConnectivityDomain(module, contextProvider.get());
  }

  public static DomainModule_ProvideConnectivityDomainFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideConnectivityDomainFactory(module, contextProvider);
  }

  public static ConnectivityDomain provideConnectivityDomain(DomainModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityDomain(context));
  }
}
