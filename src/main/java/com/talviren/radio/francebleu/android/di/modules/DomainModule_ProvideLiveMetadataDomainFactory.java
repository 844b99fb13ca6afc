/*
 * Supplies LiveMetadataDomain objects through Dagger's Factory interface by handing
 * DomainModule.provideLiveMetadataDomain a LiveNowRepository, a StationDomain and an Android
 * Context. The three providers are held unresolved until get(), which resolves them in that order
 * and delegates to the static helper, which throws if the module returns null. The resulting
 * LiveMetadataDomain is one of the inputs of the player-domain factory, so the live repository and
 * station domain are needed before a PlayerDomain can be built.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLiveMetadataDomainFactory implements Factory<LiveMetadataDomain> {
  private final DomainModule module;

  private final Provider<LiveNowRepository> liveNowRepositoryProvider;

  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideLiveMetadataDomainFactory(DomainModule module,
      Provider<LiveNowRepository> liveNowRepositoryProvider,
      Provider<StationDomain> stationDomainProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.liveNowRepositoryProvider = liveNowRepositoryProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveMetadataDomain get() {
    // Each call resolves all three dependencies again, repository first and Context last, and asks
    // the module for a new result; nothing is cached.
    return provideLiveMetadataDomain(module, liveNowRepositoryProvider.get(), stationDomainProvider.get(), contextProvider.get());
  }

  public static DomainModule_ProvideLiveMetadataDomainFactory create(DomainModule module,
      Provider<LiveNowRepository> liveNowRepositoryProvider,
      Provider<StationDomain> stationDomainProvider, Provider<Context> contextProvider) {
    return new DomainModule_ProvideLiveMetadataDomainFactory(module, liveNowRepositoryProvider, stationDomainProvider, contextProvider);
  }

  /**
   * The parameter order here, repository, station domain, Context, must match both the get() call
   * above and the module method it forwards to.
   */
  public static LiveMetadataDomain provideLiveMetadataDomain(DomainModule instance,
      LiveNowRepository liveNowRepository, StationDomain stationDomain, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveMetadataDomain(liveNowRepository, stationDomain, context));
  }
}
