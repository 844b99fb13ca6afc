/*
 * Builds WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory objects from six dependencies: a
 * legacy-user migration use case, three use cases that check whether a department, a TV station or
 * a station is selected, a screen display binding and a dispatcher provider. The constructor and
 * create only store the Providers. get() resolves all six at call time and hands them to
 * newInstance, which invokes the factory's constructor. newInstance can also be used on its own
 * when the concrete values are already available.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.welcome;

import com.talviren.radio.francebleu.android.domain.department.usecase.IsDepartmentSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.department.usecase.MigrateLegacyUserUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.IsStationSelectedUseCase;
import com.talviren.radio.francebleu.android.domain.tvstations.usecase.IsTvStationSelectedUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeBoardingViewModel_WelcomeBoardingViewModelFactory_Factory implements Factory<WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory> {
  /**
   * The fields follow the parameter order of the built factory's constructor, and get() and
   * newInstance both keep that order. A new dependency needs a field, a parameter in both the
   * constructor and create, and a slot in both calls.
   */
  private final Provider<MigrateLegacyUserUseCase> migrateLegacyUserUseCaseProvider;

  private final Provider<IsDepartmentSelectedUseCase> isDepartmentSelectedUseCaseProvider;

  private final Provider<IsTvStationSelectedUseCase> isTvStationSelectedUseCaseProvider;

  /**
   * The field and parameter are named isStationSelection while the type is
   * IsStationSelectedUseCase. Renaming either side does not change behaviour, because values are
   * matched by position.
   */
  private final Provider<IsStationSelectedUseCase> isStationSelectionUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public WelcomeBoardingViewModel_WelcomeBoardingViewModelFactory_Factory(
      Provider<MigrateLegacyUserUseCase> migrateLegacyUserUseCaseProvider,
      Provider<IsDepartmentSelectedUseCase> isDepartmentSelectedUseCaseProvider,
      Provider<IsTvStationSelectedUseCase> isTvStationSelectedUseCaseProvider,
      Provider<IsStationSelectedUseCase> isStationSelectionUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.migrateLegacyUserUseCaseProvider = migrateLegacyUserUseCaseProvider;
    this.isDepartmentSelectedUseCaseProvider = isDepartmentSelectedUseCaseProvider;
    this.isTvStationSelectedUseCaseProvider = isTvStationSelectedUseCaseProvider;
    this.isStationSelectionUseCaseProvider = isStationSelectionUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory get() {
    // Each call resolves every provider, left to right, and makes a new factory. An exception from
    // any provider stops the call before the later providers run.
    return newInstance(migrateLegacyUserUseCaseProvider.get(), isDepartmentSelectedUseCaseProvider.get(), isTvStationSelectedUseCaseProvider.get(), isStationSelectionUseCaseProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  public static WelcomeBoardingViewModel_WelcomeBoardingViewModelFactory_Factory create(
      Provider<MigrateLegacyUserUseCase> migrateLegacyUserUseCaseProvider,
      Provider<IsDepartmentSelectedUseCase> isDepartmentSelectedUseCaseProvider,
      Provider<IsTvStationSelectedUseCase> isTvStationSelectedUseCaseProvider,
      Provider<IsStationSelectedUseCase> isStationSelectionUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new WelcomeBoardingViewModel_WelcomeBoardingViewModelFactory_Factory(migrateLegacyUserUseCaseProvider, isDepartmentSelectedUseCaseProvider, isTvStationSelectedUseCaseProvider, isStationSelectionUseCaseProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  public static WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory newInstance(
      MigrateLegacyUserUseCase migrateLegacyUserUseCase,
      IsDepartmentSelectedUseCase isDepartmentSelectedUseCase,
      IsTvStationSelectedUseCase isTvStationSelectedUseCase,
      IsStationSelectedUseCase isStationSelectionUseCase, ScreenDisplayBinding screenDisplayBinding,
      CoroutineDispatcherProvider dispatcher) {
    // The three selection-check parameters have distinct types, so swapping two of them fails to
    // compile. Only position links each argument to the constructor's parameter.
    return new WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory(migrateLegacyUserUseCase, isDepartmentSelectedUseCase, isTvStationSelectedUseCase, isStationSelectionUseCase, screenDisplayBinding, dispatcher);
  }
}
