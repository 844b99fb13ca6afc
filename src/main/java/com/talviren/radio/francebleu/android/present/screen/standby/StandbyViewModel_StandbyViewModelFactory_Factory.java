/*
 * Builds a StandbyViewModel.StandbyViewModelFactory from a GetStandbyUseCase, an
 * UpdateStandbyUseCase and a ScreenDisplayBinding. The constructor only stores the three
 * Providers, and nothing is resolved until get() runs. get() pulls one value from each Provider
 * and hands the values to newInstance. create is a static way to build the same holder, and
 * newInstance can be called alone when the caller already has the dependencies.
 */
package com.talviren.radio.francebleu.android.present.screen.standby;

import com.talviren.radio.francebleu.android.domain.standby.usecase.GetStandbyUseCase;
import com.talviren.radio.francebleu.android.domain.standby.usecase.UpdateStandbyUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandbyViewModel_StandbyViewModelFactory_Factory implements Factory<StandbyViewModel.StandbyViewModelFactory> {
  private final Provider<GetStandbyUseCase> getStandbyUseCaseProvider;

  private final Provider<UpdateStandbyUseCase> updateStandbyUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public StandbyViewModel_StandbyViewModelFactory_Factory(
      Provider<GetStandbyUseCase> getStandbyUseCaseProvider,
      Provider<UpdateStandbyUseCase> updateStandbyUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.getStandbyUseCaseProvider = getStandbyUseCaseProvider;
    this.updateStandbyUseCaseProvider = updateStandbyUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public StandbyViewModel.StandbyViewModelFactory get() {
    // Every call asks each Provider again and builds a new factory, so two calls give two distinct
    // factory objects. The arguments go in the order the factory constructor declares them.
    return newInstance(getStandbyUseCaseProvider.get(), updateStandbyUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  public static StandbyViewModel_StandbyViewModelFactory_Factory create(
      Provider<GetStandbyUseCase> getStandbyUseCaseProvider,
      Provider<UpdateStandbyUseCase> updateStandbyUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new StandbyViewModel_StandbyViewModelFactory_Factory(getStandbyUseCaseProvider, updateStandbyUseCaseProvider, screenDisplayBindingProvider);
  }

  public static StandbyViewModel.StandbyViewModelFactory newInstance(
      GetStandbyUseCase getStandbyUseCase, UpdateStandbyUseCase updateStandbyUseCase,
      ScreenDisplayBinding screenDisplayBinding) {
    // None of the three arguments is checked here, so whatever the caller passes reaches the
    // factory constructor unchanged.
    return new StandbyViewModel.StandbyViewModelFactory(getStandbyUseCase, updateStandbyUseCase, screenDisplayBinding);
  }
}
