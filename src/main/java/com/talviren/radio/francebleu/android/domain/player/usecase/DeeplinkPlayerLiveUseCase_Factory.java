/*
 * Builds DeeplinkPlayerLiveUseCase through field injection rather than constructor arguments.
 * get() first creates the object with the no-argument constructor, then resolves StationDomain and
 * PlayerDomain and assigns them through the static helpers of
 * DeeplinkPlayerLiveUseCase_MembersInjector.
 */
package com.talviren.radio.francebleu.android.domain.player.usecase;

import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkPlayerLiveUseCase_Factory implements Factory<DeeplinkPlayerLiveUseCase> {
  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  public DeeplinkPlayerLiveUseCase_Factory(Provider<StationDomain> stationDomainProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    this.stationDomainProvider = stationDomainProvider;
    this.playerDomainProvider = playerDomainProvider;
  }

  @Override
  public DeeplinkPlayerLiveUseCase get() {
    // Neither dependency has been assigned by this code yet, so the object must not be handed out
    // before both injections below.
    DeeplinkPlayerLiveUseCase instance = newInstance();
    DeeplinkPlayerLiveUseCase_MembersInjector.injectStationDomain(instance, stationDomainProvider.get());
    DeeplinkPlayerLiveUseCase_MembersInjector.injectPlayerDomain(instance, playerDomainProvider.get());
    return instance;
  }

  public static DeeplinkPlayerLiveUseCase_Factory create(
      Provider<StationDomain> stationDomainProvider,
      Provider<PlayerDomain> playerDomainProvider) {
    return new DeeplinkPlayerLiveUseCase_Factory(stationDomainProvider, playerDomainProvider);
  }

  /**
   * Only runs the constructor, so a caller using it directly must set both fields itself.
   */
  public static DeeplinkPlayerLiveUseCase newInstance() {
    return new DeeplinkPlayerLiveUseCase();
  }
}
