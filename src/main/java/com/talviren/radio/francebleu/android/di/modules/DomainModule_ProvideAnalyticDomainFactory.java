/*
 * Produces an AnalyticDomain by combining an AnalyticConfig with the player, station and app-link
 * domains, all taken from providers when get() is called and handed to
 * DomainModule.provideAnalyticDomain. Because the player and station domains are obtained through
 * providers here, asking for an AnalyticDomain also makes those domains get requested at that
 * moment. The constructor, create, get and the static helper share one parameter order.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig;
import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAnalyticDomainFactory implements Factory<AnalyticDomain> {
  private final DomainModule module;

  /**
   * None of the four providers is called at construction; they are only read inside get().
   */
  private final Provider<AnalyticConfig> analyticConfigProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<AppLinkDomain> appLinkDomainProvider;

  public DomainModule_ProvideAnalyticDomainFactory(DomainModule module,
      Provider<AnalyticConfig> analyticConfigProvider,
      Provider<PlayerDomain> playerDomainProvider, Provider<StationDomain> stationDomainProvider,
      Provider<AppLinkDomain> appLinkDomainProvider) {
    this.module = module;
    this.analyticConfigProvider = analyticConfigProvider;
    this.playerDomainProvider = playerDomainProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.appLinkDomainProvider = appLinkDomainProvider;
  }

  @Override
  public AnalyticDomain get() {
    // Resolution runs left to right: config, player, station, then app link. A failure in one
    // leaves the later ones unrequested.
    return provideAnalyticDomain(module, analyticConfigProvider.get(), playerDomainProvider.get(), stationDomainProvider.get(), appLinkDomainProvider.get());
  }

  public static DomainModule_ProvideAnalyticDomainFactory create(DomainModule module,
      Provider<AnalyticConfig> analyticConfigProvider,
      Provider<PlayerDomain> playerDomainProvider, Provider<StationDomain> stationDomainProvider,
      Provider<AppLinkDomain> appLinkDomainProvider) {
    return new DomainModule_ProvideAnalyticDomainFactory(module, analyticConfigProvider, playerDomainProvider, stationDomainProvider, appLinkDomainProvider);
  }

  /**
   * Lets a caller that already has the four values skip the providers entirely.
   */
  public static AnalyticDomain provideAnalyticDomain(DomainModule instance,
      AnalyticConfig analyticConfig, PlayerDomain playerDomain, StationDomain stationDomain,
      AppLinkDomain appLinkDomain) {
    // A null module result throws, so callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticDomain(analyticConfig, playerDomain, stationDomain, appLinkDomain));
  }
}
