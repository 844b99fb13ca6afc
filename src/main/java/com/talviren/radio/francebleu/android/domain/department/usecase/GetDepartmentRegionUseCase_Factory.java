/*
 * Builds GetDepartmentRegionUseCase objects backed by a DepartmentRepository. get pulls the
 * repository from the provider and delegates construction to newInstance, so both paths build the
 * use case the same way.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDepartmentRegionUseCase_Factory implements Factory<GetDepartmentRegionUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public GetDepartmentRegionUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public GetDepartmentRegionUseCase get() {
    return newInstance(departmentRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor: it only stores the provider and resolves nothing yet.
   */
  public static GetDepartmentRegionUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new GetDepartmentRegionUseCase_Factory(departmentRepositoryProvider);
  }

  public static GetDepartmentRegionUseCase newInstance(
      DepartmentRepository departmentRepository) {
    return new GetDepartmentRegionUseCase(departmentRepository);
  }
}
