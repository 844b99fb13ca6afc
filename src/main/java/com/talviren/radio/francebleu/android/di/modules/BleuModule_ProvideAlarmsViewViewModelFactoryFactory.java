/*
 * Supplies AlarmsViewModel.AlarmsViewModelFactory by asking BleuModule for it with an
 * AlarmsUseCase and a ScreenDisplayBinding. get() reads both providers, use case first, and routes
 * the values through the static provideAlarmsViewViewModelFactory, which other code can also call
 * directly with ready values.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.alarm.AlarmsUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideAlarmsViewViewModelFactoryFactory implements Factory<AlarmsViewModel.AlarmsViewModelFactory> {
  private final BleuModule module;

  private final Provider<AlarmsUseCase> alarmsUseCaseProvider;

  /**
   * The ScreenDisplayBinding here comes from its own provider; BleuModule_MembersInjector instead
   * obtains that type through provideScreenDisplayBinding with no arguments.
   */
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public BleuModule_ProvideAlarmsViewViewModelFactoryFactory(BleuModule module,
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.module = module;
    this.alarmsUseCaseProvider = alarmsUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public AlarmsViewModel.AlarmsViewModelFactory get() {
    // If either provider throws, the module method is never reached. Both values are fetched fresh
    // on every call.
    return provideAlarmsViewViewModelFactory(module, alarmsUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  public static BleuModule_ProvideAlarmsViewViewModelFactoryFactory create(BleuModule module,
      Provider<AlarmsUseCase> alarmsUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new BleuModule_ProvideAlarmsViewViewModelFactoryFactory(module, alarmsUseCaseProvider, screenDisplayBindingProvider);
  }

  public static AlarmsViewModel.AlarmsViewModelFactory provideAlarmsViewViewModelFactory(
      BleuModule instance, AlarmsUseCase alarmsUseCase, ScreenDisplayBinding screenDisplayBinding) {
    // Rejects a null factory from the module with a NullPointerException, so injection sites
    // always get a non-null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmsViewViewModelFactory(alarmsUseCase, screenDisplayBinding));
  }
}
