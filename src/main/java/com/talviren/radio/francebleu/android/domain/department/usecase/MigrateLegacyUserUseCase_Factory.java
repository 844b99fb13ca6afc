/*
 * Builds MigrateLegacyUserUseCase objects from four dependencies: a StationRepository, a
 * DepartmentRepository, a SetStationUseCase and a DepartmentSelectionUseCase. Each one sits behind
 * its own provider, and get resolves them in that order before newInstance forwards them to the
 * constructor. Two of the dependencies are themselves use cases, so resolving them can in turn
 * build their own dependencies. DepartmentSelectionUseCase needs no import because it is in this
 * same package.
 */
package com.talviren.radio.francebleu.android.domain.department.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.station.StationRepository;
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateLegacyUserUseCase_Factory implements Factory<MigrateLegacyUserUseCase> {
  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  /**
   * Despite the field name, this provider yields a SetStationUseCase, which becomes the third
   * constructor argument.
   */
  private final Provider<SetStationUseCase> stationSelectionUseCaseProvider;

  /**
   * Supplies the same type that DepartmentSelectionUseCase_Factory in this package builds.
   */
  private final Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider;

  public MigrateLegacyUserUseCase_Factory(Provider<StationRepository> stationRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<SetStationUseCase> stationSelectionUseCaseProvider,
      Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
    this.stationSelectionUseCaseProvider = stationSelectionUseCaseProvider;
    this.departmentSelectionUseCaseProvider = departmentSelectionUseCaseProvider;
  }

  @Override
  public MigrateLegacyUserUseCase get() {
    // The four providers are called left to right, once each per get, so every migration use case
    // receives dependencies resolved at that moment.
    return newInstance(stationRepositoryProvider.get(), departmentRepositoryProvider.get(), stationSelectionUseCaseProvider.get(), departmentSelectionUseCaseProvider.get());
  }

  public static MigrateLegacyUserUseCase_Factory create(
      Provider<StationRepository> stationRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<SetStationUseCase> stationSelectionUseCaseProvider,
      Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider) {
    return new MigrateLegacyUserUseCase_Factory(stationRepositoryProvider, departmentRepositoryProvider, stationSelectionUseCaseProvider, departmentSelectionUseCaseProvider);
  }

  public static MigrateLegacyUserUseCase newInstance(StationRepository stationRepository,
      DepartmentRepository departmentRepository, SetStationUseCase stationSelectionUseCase,
      DepartmentSelectionUseCase departmentSelectionUseCase) {
    return new MigrateLegacyUserUseCase(stationRepository, departmentRepository, stationSelectionUseCase, departmentSelectionUseCase);
  }
}
