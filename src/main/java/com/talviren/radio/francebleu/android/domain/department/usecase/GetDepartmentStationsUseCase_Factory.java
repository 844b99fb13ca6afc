/*
 * Builds GetDepartmentStationsUseCase objects from one DepartmentRepository provider. That
 * provider is the factory's only state, and the final field means it is never replaced after
 * construction.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDepartmentStationsUseCase_Factory implements Factory<GetDepartmentStationsUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public GetDepartmentStationsUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public GetDepartmentStationsUseCase get() {
    // Returns a new use case per call. The repository it wraps is whatever the provider returns at
    // that moment.
    return newInstance(departmentRepositoryProvider.get());
  }

  public static GetDepartmentStationsUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new GetDepartmentStationsUseCase_Factory(departmentRepositoryProvider);
  }

  public static GetDepartmentStationsUseCase newInstance(
      DepartmentRepository departmentRepository) {
    return new GetDepartmentStationsUseCase(departmentRepository);
  }
}
