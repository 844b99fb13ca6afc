/*
 * Supplies a StandbyDomain to Dagger from an Android Context, a StandbyRepository and a
 * PlayerDomain. On each get(), each of these is taken from its provider and handed, with the
 * stored DomainModule, to provideStandbyDomain. The constructor and create() only record
 * references. The static provideStandbyDomain is the shared end point that makes the module call
 * and rejects a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain;
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStandbyDomainFactory implements Factory<StandbyDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StandbyRepository> standbyRepositoryProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public DomainModule_ProvideStandbyDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.standbyRepositoryProvider = standbyRepositoryProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public StandbyDomain get() {
    // The three providers are read in the order context, repository, player before the module
    // method runs, and nothing is cached between calls.
    return provideStandbyDomain(module, contextProvider.get(), standbyRepositoryProvider.get(), playerDomainProvider.get());
  }

  public static DomainModule_ProvideStandbyDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new DomainModule_ProvideStandbyDomainFactory(module, contextProvider, standbyRepositoryProvider, playerDomainProvider);
  }

  public static StandbyDomain provideStandbyDomain(DomainModule instance, Context context,
      StandbyRepository standbyRepository, PlayerDomain playerDomain) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStandbyDomain(context, standbyRepository, playerDomain));
  }
}
