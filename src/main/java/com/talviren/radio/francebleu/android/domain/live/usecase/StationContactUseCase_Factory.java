/*
 * Assembles StationContactUseCase from two dependencies, a LiveNowRepository and a StationDomain,
 * each held behind its own provider. On get() both providers are resolved and passed, in
 * constructor order, to newInstance, which calls the two-argument constructor.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase;

import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationContactUseCase_Factory implements Factory<StationContactUseCase> {
  private final Provider<LiveNowRepository> liveNowRepositoryProvider;

  private final Provider<StationDomain> stationDomainProvider;

  public StationContactUseCase_Factory(Provider<LiveNowRepository> liveNowRepositoryProvider,
      Provider<StationDomain> stationDomainProvider) {
    this.liveNowRepositoryProvider = liveNowRepositoryProvider;
    this.stationDomainProvider = stationDomainProvider;
  }

  @Override
  public StationContactUseCase get() {
    // The repository provider is queried before the station provider. Both lookups happen on every
    // call, so each new use case gets whatever the providers return at that moment.
    return newInstance(liveNowRepositoryProvider.get(), stationDomainProvider.get());
  }

  public static StationContactUseCase_Factory create(
      Provider<LiveNowRepository> liveNowRepositoryProvider,
      Provider<StationDomain> stationDomainProvider) {
    return new StationContactUseCase_Factory(liveNowRepositoryProvider, stationDomainProvider);
  }

  public static StationContactUseCase newInstance(LiveNowRepository liveNowRepository,
      StationDomain stationDomain) {
    return new StationContactUseCase(liveNowRepository, stationDomain);
  }
}
