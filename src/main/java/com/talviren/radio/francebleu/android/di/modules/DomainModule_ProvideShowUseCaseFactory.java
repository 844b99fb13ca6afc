/*
 * Supplies a ShowUseCase to Dagger by taking one instance from each of five providers and passing
 * them, with the stored DomainModule, to that module's provideShowUseCase method. The constructor
 * and create() only store the module and the providers, so no dependency is resolved until get()
 * runs. The static provideShowUseCase lets a caller that already holds the five dependencies skip
 * the providers. Both paths end in the same null check on the module's result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.share.ShareDomain;
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideShowUseCaseFactory implements Factory<ShowUseCase> {
  /**
   * Module whose provideShowUseCase method builds the use case; it is stored once and reused on
   * every get().
   */
  private final DomainModule module;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<PlayerDomain> playerDomainProvider;

  private final Provider<ShareDomain> shareDomainProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  public DomainModule_ProvideShowUseCaseFactory(DomainModule module,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider, Provider<PlayerDomain> playerDomainProvider,
      Provider<ShareDomain> shareDomainProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.module = module;
    this.actualityDomainProvider = actualityDomainProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.playerDomainProvider = playerDomainProvider;
    this.shareDomainProvider = shareDomainProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public ShowUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // actuality, station, player, share, remote config. If one of them throws, the later providers
    // and the module method are never reached. This factory caches no result, so each call runs
    // the module method again.
    return provideShowUseCase(module, actualityDomainProvider.get(), stationDomainProvider.get(), playerDomainProvider.get(), shareDomainProvider.get(), remoteConfigUseCaseProvider.get());
  }

  public static DomainModule_ProvideShowUseCaseFactory create(DomainModule module,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<StationDomain> stationDomainProvider, Provider<PlayerDomain> playerDomainProvider,
      Provider<ShareDomain> shareDomainProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new DomainModule_ProvideShowUseCaseFactory(module, actualityDomainProvider, stationDomainProvider, playerDomainProvider, shareDomainProvider, remoteConfigUseCaseProvider);
  }

  public static ShowUseCase provideShowUseCase(DomainModule instance,
      ActualityDomain actualityDomain, StationDomain stationDomain, PlayerDomain playerDomain,
      ShareDomain shareDomain, RemoteConfigUseCase rcuc) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null ShowUseCase never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideShowUseCase(actualityDomain, stationDomain, playerDomain, shareDomain, rcuc));
  }
}
