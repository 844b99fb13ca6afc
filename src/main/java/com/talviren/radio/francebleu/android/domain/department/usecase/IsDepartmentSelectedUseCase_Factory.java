/*
 * Builds IsDepartmentSelectedUseCase objects that read from a DepartmentRepository, obtained
 * through the stored Provider whenever get is called.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsDepartmentSelectedUseCase_Factory implements Factory<IsDepartmentSelectedUseCase> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public IsDepartmentSelectedUseCase_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public IsDepartmentSelectedUseCase get() {
    // Each call resolves the repository again and wraps it in a fresh use case. The factory keeps
    // no reference to any use case it returns.
    return newInstance(departmentRepositoryProvider.get());
  }

  public static IsDepartmentSelectedUseCase_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new IsDepartmentSelectedUseCase_Factory(departmentRepositoryProvider);
  }

  public static IsDepartmentSelectedUseCase newInstance(
      DepartmentRepository departmentRepository) {
    return new IsDepartmentSelectedUseCase(departmentRepository);
  }
}
