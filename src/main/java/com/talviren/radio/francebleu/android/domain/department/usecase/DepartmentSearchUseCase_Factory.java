package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DepartmentSearchUseCase backed by DepartmentRepository. Each get() call yields a new
 * use case.
 */
public final class DepartmentSearchUseCase_Factory implements Factory<DepartmentSearchUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public DepartmentSearchUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public DepartmentSearchUseCase get() {
    // This factory keeps no repository between calls. Whether the same repository comes back
    // depends on how its provider is scoped.
    return newInstance(departmentRepositoryProvider.get());
  }

  public static DepartmentSearchUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new DepartmentSearchUseCase_Factory(departmentRepositoryProvider);
  }

  public static DepartmentSearchUseCase newInstance(
      DepartmentRepository departmentRepository) {
    return new DepartmentSearchUseCase(departmentRepository);
  }
}
