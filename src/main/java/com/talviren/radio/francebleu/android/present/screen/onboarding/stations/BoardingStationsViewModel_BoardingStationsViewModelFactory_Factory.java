/*
 * Builds BoardingStationsViewModel.BoardingStationsViewModelFactory objects from seven
 * dependencies held as Providers. The constructor and the static create method only store the
 * Providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * Provider and passes them to newInstance, which calls the factory's constructor. Callers that
 * already hold concrete objects can skip the Providers and call newInstance directly.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations;

import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.SetStationUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingStationsViewModel_BoardingStationsViewModelFactory_Factory implements Factory<BoardingStationsViewModel.BoardingStationsViewModelFactory> {
  /**
   * The seven Provider fields map one-to-one and in order onto the parameters of the built
   * factory's constructor, and get() and newInstance both follow that order. Adding a dependency
   * to the factory therefore needs a field here, a parameter in both the constructor and create,
   * and a slot in both calls.
   */
  private final Provider<GetDepartmentUseCase> getDepartmentUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<GetDepartmentStationsUseCase> departmentStationsUseCaseProvider;

  private final Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider;

  private final Provider<SetStationUseCase> setStationUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public BoardingStationsViewModel_BoardingStationsViewModelFactory_Factory(
      Provider<GetDepartmentUseCase> getDepartmentUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<GetDepartmentStationsUseCase> departmentStationsUseCaseProvider,
      Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider,
      Provider<SetStationUseCase> setStationUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.getDepartmentUseCaseProvider = getDepartmentUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.departmentStationsUseCaseProvider = departmentStationsUseCaseProvider;
    this.departmentSelectionUseCaseProvider = departmentSelectionUseCaseProvider;
    this.setStationUseCaseProvider = setStationUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BoardingStationsViewModel.BoardingStationsViewModelFactory get() {
    // Each call resolves all seven providers, left to right, and builds a new factory object. If
    // any provider throws, the providers after it are not called, no factory is made, and the
    // exception reaches the caller.
    return newInstance(getDepartmentUseCaseProvider.get(), getStationUseCaseProvider.get(), departmentStationsUseCaseProvider.get(), departmentSelectionUseCaseProvider.get(), setStationUseCaseProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  public static BoardingStationsViewModel_BoardingStationsViewModelFactory_Factory create(
      Provider<GetDepartmentUseCase> getDepartmentUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<GetDepartmentStationsUseCase> departmentStationsUseCaseProvider,
      Provider<DepartmentSelectionUseCase> departmentSelectionUseCaseProvider,
      Provider<SetStationUseCase> setStationUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Has the same effect as calling the constructor, and no provider is called at this point.
    return new BoardingStationsViewModel_BoardingStationsViewModelFactory_Factory(getDepartmentUseCaseProvider, getStationUseCaseProvider, departmentStationsUseCaseProvider, departmentSelectionUseCaseProvider, setStationUseCaseProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  public static BoardingStationsViewModel.BoardingStationsViewModelFactory newInstance(
      GetDepartmentUseCase getDepartmentUseCase, GetStationUseCase getStationUseCase,
      GetDepartmentStationsUseCase departmentStationsUseCase,
      DepartmentSelectionUseCase departmentSelectionUseCase,
      SetStationUseCase setStationUseCase, ScreenDisplayBinding screenDisplayBinding,
      CoroutineDispatcherProvider dispatcher) {
    // The arguments pass through unchanged. All seven parameter types differ, so swapping two
    // arguments fails to compile, but the order still has to match the factory's constructor.
    return new BoardingStationsViewModel.BoardingStationsViewModelFactory(getDepartmentUseCase, getStationUseCase, departmentStationsUseCase, departmentSelectionUseCase, setStationUseCase, screenDisplayBinding, dispatcher);
  }
}
