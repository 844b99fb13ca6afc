/*
 * Produces the onboarding department screen's view-model factory from six dependencies, each held
 * as a Provider. The constructor and create only record the providers. Each get() call resolves
 * all six in field order and passes them to newInstance, which forwards them by position to the
 * BoardingDepartmentViewModelFactory constructor. BoardingDepartmentsActivity_MembersInjector in
 * this package takes a provider of this same factory type.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments;

import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSearchUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentStationSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for BoardingDepartmentViewModelFactory. It keeps no built instance, so any
 * sharing of the result is decided by the graph's scoping.
 */
public final class BoardingDepartmentViewModel_BoardingDepartmentViewModelFactory_Factory implements Factory<BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory> {
  private final Provider<DepartmentSearchUseCase> departmentSearchUseCaseProvider;

  private final Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider;

  private final Provider<DepartmentStationSelectionUseCase> departmentStationSelectionUseCaseProvider;

  private final Provider<SetStationUseCase> setStationUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  /**
   * Supplies a CoroutineDispatcherProvider rather than a dispatcher. It reaches newInstance as the
   * parameter named dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers, so no use case is created until get() is called.
   */
  public BoardingDepartmentViewModel_BoardingDepartmentViewModelFactory_Factory(
      Provider<DepartmentSearchUseCase> departmentSearchUseCaseProvider,
      Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider,
      Provider<DepartmentStationSelectionUseCase> departmentStationSelectionUseCaseProvider,
      Provider<SetStationUseCase> setStationUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.departmentSearchUseCaseProvider = departmentSearchUseCaseProvider;
    this.departmentSelectionUseCaseProvider = departmentSelectionUseCaseProvider;
    this.departmentStationSelectionUseCaseProvider = departmentStationSelectionUseCaseProvider;
    this.setStationUseCaseProvider = setStationUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory get() {
    // Calls all six providers on every invocation, in field order. If one fails, none of the later
    // providers runs and no factory is returned.
    return newInstance(departmentSearchUseCaseProvider.get(), departmentSelectionUseCaseProvider.get(), departmentStationSelectionUseCaseProvider.get(), setStationUseCaseProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  /**
   * Forwards the providers to the constructor in the same order, with no other work.
   */
  public static BoardingDepartmentViewModel_BoardingDepartmentViewModelFactory_Factory create(
      Provider<DepartmentSearchUseCase> departmentSearchUseCaseProvider,
      Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider,
      Provider<DepartmentStationSelectionUseCase> departmentStationSelectionUseCaseProvider,
      Provider<SetStationUseCase> setStationUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BoardingDepartmentViewModel_BoardingDepartmentViewModelFactory_Factory(departmentSearchUseCaseProvider, departmentSelectionUseCaseProvider, departmentStationSelectionUseCaseProvider, setStationUseCaseProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the factory from resolved objects without any Provider. The values are not
   * checked before they are handed on.
   */
  public static BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory newInstance(
      DepartmentSearchUseCase departmentSearchUseCase,
      DepartmentSelectionUseCase departmentSelectionUseCase,
      DepartmentStationSelectionUseCase departmentStationSelectionUseCase,
      SetStationUseCase setStationUseCase, ScreenDisplayBinding screenDisplayBinding,
      CoroutineDispatcherProvider dispatcher) {
    // Arguments go to the constructor by position, so this order must match the
    // BoardingDepartmentViewModelFactory constructor signature.
    return new BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory(departmentSearchUseCase, departmentSelectionUseCase, departmentStationSelectionUseCase, setStationUseCase, screenDisplayBinding, dispatcher);
  }
}
