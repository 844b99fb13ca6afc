/*
 * Builds DepartmentSelectedUseCase objects around a single DepartmentRepository, obtained from a
 * Provider at the moment get is called.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentSelectedUseCase_Factory implements Factory<DepartmentSelectedUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public DepartmentSelectedUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public DepartmentSelectedUseCase get() {
    // Nothing is cached here. Each call resolves the repository again and constructs a fresh use
    // case, so any sharing of the repository is decided by the provider passed in.
    return newInstance(departmentRepositoryProvider.get());
  }

  public static DepartmentSelectedUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new DepartmentSelectedUseCase_Factory(departmentRepositoryProvider);
  }

  public static DepartmentSelectedUseCase newInstance(
      DepartmentRepository departmentRepository) {
    return new DepartmentSelectedUseCase(departmentRepository);
  }
}
