/*
 * Assembles a SetStationUseCase for Dagger from six dependencies, with one Provider kept for each.
 * The constructor or create() fills these fields without resolving anything, and only get() asks
 * the providers for values. Those values pass positionally through newInstance to the
 * SetStationUseCase constructor, so the parameter order in create(), the constructor, get() and
 * newInstance has to stay in step with that constructor.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleLiveUseCase;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetStationUseCase_Factory implements Factory<SetStationUseCase> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<StationDomain> stationDomainProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<PlayerIsPlayingUseCase> playerIsPlayingUseCaseProvider;

  private final Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider;

  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  /**
   * Stores each provider as given; no dependency is requested yet, so one that cannot be supplied
   * only shows up once get() calls it.
   */
  public SetStationUseCase_Factory(Provider<StationRepository> stationRepositoryProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<PlayerIsPlayingUseCase> playerIsPlayingUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.analyticDomainProvider = analyticDomainProvider;
    this.playerIsPlayingUseCaseProvider = playerIsPlayingUseCaseProvider;
    this.playerToggleLiveUseCaseProvider = playerToggleLiveUseCaseProvider;
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public SetStationUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from the
    // StationRepository provider to the CrashlyticsRepository provider, and each call builds a new
    // SetStationUseCase.
    return newInstance(stationRepositoryProvider.get(), stationDomainProvider.get(), analyticDomainProvider.get(), playerIsPlayingUseCaseProvider.get(), playerToggleLiveUseCaseProvider.get(), crashlyticsRepositoryProvider.get());
  }

  public static SetStationUseCase_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<StationDomain> stationDomainProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<PlayerIsPlayingUseCase> playerIsPlayingUseCaseProvider,
      Provider<PlayerToggleLiveUseCase> playerToggleLiveUseCaseProvider,
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new SetStationUseCase_Factory(stationRepositoryProvider, stationDomainProvider, analyticDomainProvider, playerIsPlayingUseCaseProvider, playerToggleLiveUseCaseProvider, crashlyticsRepositoryProvider);
  }

  public static SetStationUseCase newInstance(StationRepository stationRepository,
      StationDomain stationDomain, AnalyticDomain analyticDomain,
      PlayerIsPlayingUseCase playerIsPlayingUseCase,
      PlayerToggleLiveUseCase playerToggleLiveUseCase,
      CrashlyticsRepository crashlyticsRepository) {
    // A new dependency of SetStationUseCase needs a field, a parameter in the constructor and
    // create(), an argument in get() and a parameter here, all at the same position.
    return new SetStationUseCase(stationRepository, stationDomain, analyticDomain, playerIsPlayingUseCase, playerToggleLiveUseCase, crashlyticsRepository);
  }
}
