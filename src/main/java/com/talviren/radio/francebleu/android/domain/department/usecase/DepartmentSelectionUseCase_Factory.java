/*
 * Builds DepartmentSelectionUseCase objects, which depend on an AnalyticDomain, a
 * DepartmentRepository, a TvStationSelectionUseCase and a CrashlyticsRepository. Each dependency
 * comes from its own provider field. get resolves all four when it is called and passes them in a
 * fixed order to newInstance, which forwards them unchanged to the constructor. create and the
 * public constructor are equivalent ways to obtain a factory.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.TvStationSelectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentSelectionUseCase_Factory implements Factory<DepartmentSelectionUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  /**
   * Supplies another use case rather than a repository, so resolving it can build that use case's
   * own dependencies when this provider is itself a factory.
   */
  private final Provider<TvStationSelectionUseCase> tvStationSelectionUseCaseProvider;

  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  public DepartmentSelectionUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<TvStationSelectionUseCase> tvStationSelectionUseCaseProvider,
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
    this.tvStationSelectionUseCaseProvider = tvStationSelectionUseCaseProvider;
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public DepartmentSelectionUseCase get() {
    // All four providers are queried on every call, left to right. If any of them throws, no
    // DepartmentSelectionUseCase is built.
    return newInstance(analyticDomainProvider.get(), departmentRepositoryProvider.get(), tvStationSelectionUseCaseProvider.get(), crashlyticsRepositoryProvider.get());
  }

  public static DepartmentSelectionUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<TvStationSelectionUseCase> tvStationSelectionUseCaseProvider,
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new DepartmentSelectionUseCase_Factory(analyticDomainProvider, departmentRepositoryProvider, tvStationSelectionUseCaseProvider, crashlyticsRepositoryProvider);
  }

  /**
   * The four parameter types are distinct, so mixing up the argument order here fails at compile
   * time instead of wiring the use case wrongly.
   */
  public static DepartmentSelectionUseCase newInstance(AnalyticDomain analyticDomain,
      DepartmentRepository departmentRepository,
      TvStationSelectionUseCase tvStationSelectionUseCase,
      CrashlyticsRepository crashlyticsRepository) {
    return new DepartmentSelectionUseCase(analyticDomain, departmentRepository, tvStationSelectionUseCase, crashlyticsRepository);
  }
}
