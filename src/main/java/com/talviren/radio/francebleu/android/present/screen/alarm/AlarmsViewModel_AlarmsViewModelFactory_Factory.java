/*
 * Builds AlarmsViewModel.AlarmsViewModelFactory objects for Dagger from two providers: an alarms
 * use case and a screen display binding. The constructor and create only store the providers, and
 * nothing is resolved until get(). get() pulls one value from each provider and passes them to
 * newInstance, which is the one place that calls the factory's constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.alarm;

import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmsViewModel_AlarmsViewModelFactory_Factory
    implements Factory<AlarmsViewModel.AlarmsViewModelFactory> {
  private final Provider<AlarmsUseCase> alarmsUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public AlarmsViewModel_AlarmsViewModelFactory_Factory(
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.alarmsUseCaseProvider = alarmsUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public AlarmsViewModel.AlarmsViewModelFactory get() {
    // Both providers are resolved on every get() call, alarms use case first. Code that already
    // holds both dependencies can call newInstance directly and skip the providers.
    return newInstance(alarmsUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  public static AlarmsViewModel_AlarmsViewModelFactory_Factory create(
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new AlarmsViewModel_AlarmsViewModelFactory_Factory(alarmsUseCaseProvider, screenDisplayBindingProvider);
  }

  public static AlarmsViewModel.AlarmsViewModelFactory newInstance(AlarmsUseCase alarmsUseCase,
      ScreenDisplayBinding screenDisplayBinding) {
    return new AlarmsViewModel.AlarmsViewModelFactory(alarmsUseCase, screenDisplayBinding);
  }
}
