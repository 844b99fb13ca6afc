/*
 * Wires a department search use case to two repositories, one for departments and one for regions.
 * The constructor only stores the two providers, and nothing is resolved until get runs.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.region.RegionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DepartmentSearchUseCase backed by DepartmentRepository and RegionRepository. Each get()
 * call yields a new use case.
 */
public final class DepartmentSearchUseCase_Factory implements Factory<DepartmentSearchUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public DepartmentSearchUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public DepartmentSearchUseCase get() {
    // The department repository is fetched first and the region repository second, matching the
    // parameter order of newInstance and of the DepartmentSearchUseCase constructor.
    return newInstance(departmentRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  public static DepartmentSearchUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new DepartmentSearchUseCase_Factory(departmentRepositoryProvider, regionRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers. The two arguments have different types, so a
   * swapped order would not compile.
   */
  public static DepartmentSearchUseCase newInstance(
      DepartmentRepository departmentRepository, RegionRepository regionRepository) {
    return new DepartmentSearchUseCase(departmentRepository, regionRepository);
  }
}
