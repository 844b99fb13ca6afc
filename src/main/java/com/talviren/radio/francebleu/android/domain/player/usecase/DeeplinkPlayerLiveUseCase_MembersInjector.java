/*
 * Fills the stationDomain and playerDomain fields of an existing DeeplinkPlayerLiveUseCase.
 * injectMembers resolves both values from the stored providers and writes them through the two
 * static helpers, which the factory also calls directly after construction.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkPlayerLiveUseCase_MembersInjector implements MembersInjector<DeeplinkPlayerLiveUseCase> {
  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public DeeplinkPlayerLiveUseCase_MembersInjector(Provider<StationDomain> stationDomainProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.stationDomainProvider = stationDomainProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  public static MembersInjector<DeeplinkPlayerLiveUseCase> create(
      Provider<StationDomain> stationDomainProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new DeeplinkPlayerLiveUseCase_MembersInjector(stationDomainProvider, playerDomainProvider);
  }

  @Override
  public void injectMembers(DeeplinkPlayerLiveUseCase instance) {
    // The station domain is injected before the player domain, the same order the factory uses.
    injectStationDomain(instance, stationDomainProvider.get());
    injectPlayerDomain(instance, playerDomainProvider.get());
  }

  /**
   * Assigns the field directly from another class, so stationDomain in the use case cannot be
   * private. No null check is made on the value.
   */
  public static void injectStationDomain(DeeplinkPlayerLiveUseCase instance,
      StationDomain stationDomain) {
    instance.stationDomain = stationDomain;
  }

  /**
   * Does the same direct assignment for playerDomain; calling it again simply overwrites the
   * earlier value.
   */
  public static void injectPlayerDomain(DeeplinkPlayerLiveUseCase instance,
      PlayerDomain playerDomain) {
    instance.playerDomain = playerDomain;
  }
}
