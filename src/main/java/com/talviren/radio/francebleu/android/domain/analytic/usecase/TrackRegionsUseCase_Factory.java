/*
 * Supplies TrackRegionsUseCase objects. The use case needs an AnalyticDomain and a
 * GetListOfSelectedRegionsUseCase, so this factory depends on another use case as well as on a
 * domain. Both providers are stored at construction and resolved in get(), which passes them to
 * newInstance.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.regions.usecase.GetListOfSelectedRegionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackRegionsUseCase_Factory implements Factory<TrackRegionsUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<GetListOfSelectedRegionsUseCase> getListOfSelectedRegionsUseCaseProvider;

  public TrackRegionsUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider,
      Provider<GetListOfSelectedRegionsUseCase> getListOfSelectedRegionsUseCaseProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.getListOfSelectedRegionsUseCaseProvider = getListOfSelectedRegionsUseCaseProvider;
  }

  @Override
  public TrackRegionsUseCase get() {
    // The GetListOfSelectedRegionsUseCase is resolved on every call, just like the AnalyticDomain,
    // so each TrackRegionsUseCase gets whatever instance that provider supplies at that moment.
    return newInstance(analyticDomainProvider.get(), getListOfSelectedRegionsUseCaseProvider.get());
  }

  public static TrackRegionsUseCase_Factory create(Provider<AnalyticDomain> analyticDomainProvider,
      Provider<GetListOfSelectedRegionsUseCase> getListOfSelectedRegionsUseCaseProvider) {
    return new TrackRegionsUseCase_Factory(analyticDomainProvider, getListOfSelectedRegionsUseCaseProvider);
  }

  /**
   * Builds the use case from ready-made collaborators without going through any provider.
   */
  public static TrackRegionsUseCase newInstance(AnalyticDomain analyticDomain,
      GetListOfSelectedRegionsUseCase getListOfSelectedRegionsUseCase) {
    return new TrackRegionsUseCase(analyticDomain, getListOfSelectedRegionsUseCase);
  }
}
