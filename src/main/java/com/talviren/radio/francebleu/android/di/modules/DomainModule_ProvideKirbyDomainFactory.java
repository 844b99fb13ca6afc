/*
 * Supplies KirbyDomain objects through Dagger's Factory interface by giving
 * DomainModule.provideKirbyDomain an Android Context and a PlayerDomain. Both providers are stored
 * unresolved, and get() resolves the Context first and the PlayerDomain second before delegating
 * to the static null-checking helper. PlayerDomain is itself built by
 * DomainModule.providePlayerDomain, so supplying a KirbyDomain needs a PlayerDomain first.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideKirbyDomainFactory implements Factory<KirbyDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public DomainModule_ProvideKirbyDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<PlayerDomain> playerDomainProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public KirbyDomain get() {
    // Arguments are evaluated left to right, so the Context is fetched before the PlayerDomain; a
    // failure while producing the PlayerDomain means the module is never called.
    return provideKirbyDomain(module, contextProvider.get(), playerDomainProvider.get());
  }

  public static DomainModule_ProvideKirbyDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<PlayerDomain> playerDomainProvider) {
    return new DomainModule_ProvideKirbyDomainFactory(module, contextProvider, playerDomainProvider);
  }

  public static KirbyDomain provideKirbyDomain(DomainModule instance, Context context,
      PlayerDomain playerDomain) {
    return Preconditions.checkNotNullFromProvides(instance.provideKirbyDomain(context, playerDomain));
  }
}
