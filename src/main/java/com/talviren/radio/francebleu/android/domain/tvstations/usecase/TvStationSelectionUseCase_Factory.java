/*
 * Creates TvStationSelectionUseCase objects for dagger from two providers, one for AnalyticDomain
 * and one for TvStationRepository. get() resolves both on every call and passes them to
 * newInstance(), which forwards them to the constructor.
 */
package com.talviren.radio.francebleu.android.domain.tvstations.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.tvstations.TvStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvStationSelectionUseCase_Factory implements Factory<TvStationSelectionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<TvStationRepository> tvStationRepositoryProvider;

  public TvStationSelectionUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider,
      Provider<TvStationRepository> tvStationRepositoryProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.tvStationRepositoryProvider = tvStationRepositoryProvider;
  }

  @Override
  public TvStationSelectionUseCase get() {
    // Java evaluates arguments left to right, so the analytics provider is queried first; if it
    // throws, the repository provider is never called and no use case is built.
    return newInstance(analyticDomainProvider.get(), tvStationRepositoryProvider.get());
  }

  public static TvStationSelectionUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<TvStationRepository> tvStationRepositoryProvider) {
    return new TvStationSelectionUseCase_Factory(analyticDomainProvider, tvStationRepositoryProvider);
  }

  // Argument order matches the use case constructor: AnalyticDomain, then TvStationRepository.
  public static TvStationSelectionUseCase newInstance(AnalyticDomain analyticDomain,
      TvStationRepository tvStationRepository) {
    return new TvStationSelectionUseCase(analyticDomain, tvStationRepository);
  }
}
