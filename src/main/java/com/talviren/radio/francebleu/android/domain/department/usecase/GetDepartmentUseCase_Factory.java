/*
 * Builds GetDepartmentUseCase objects around a DepartmentRepository. The factory stores the
 * repository provider, calls it only inside get, and then constructs the use case through
 * newInstance.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDepartmentUseCase_Factory implements Factory<GetDepartmentUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public GetDepartmentUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public GetDepartmentUseCase get() {
    return newInstance(departmentRepositoryProvider.get());
  }

  public static GetDepartmentUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new GetDepartmentUseCase_Factory(departmentRepositoryProvider);
  }

  public static GetDepartmentUseCase newInstance(
      DepartmentRepository departmentRepository) {
    // newInstance and get produce the same kind of object; newInstance simply takes a repository
    // that has already been resolved.
    return new GetDepartmentUseCase(departmentRepository);
  }
}
