/*
 * Builds DepartmentStationSelectionUseCase objects that take only a DepartmentRepository, resolved
 * from the stored Provider each time get runs.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentStationSelectionUseCase_Factory implements Factory<DepartmentStationSelectionUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public DepartmentStationSelectionUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    // The provider is kept rather than its value, so the repository is looked up on each get and
    // not at construction.
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public DepartmentStationSelectionUseCase get() {
    return newInstance(departmentRepositoryProvider.get());
  }

  public static DepartmentStationSelectionUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new DepartmentStationSelectionUseCase_Factory(departmentRepositoryProvider);
  }

  public static DepartmentStationSelectionUseCase newInstance(
      DepartmentRepository departmentRepository) {
    // Callers that already hold a repository can use this to build the use case directly, without
    // any Provider.
    return new DepartmentStationSelectionUseCase(departmentRepository);
  }
}
