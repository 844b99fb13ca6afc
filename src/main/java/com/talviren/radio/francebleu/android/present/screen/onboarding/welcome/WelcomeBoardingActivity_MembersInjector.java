/*
 * Fills two fields of a WelcomeBoardingActivity: the crash-reporting app-start use case and the
 * view-model factory. injectMembers takes one value from each stored Provider and hands it to the
 * matching static setter, which writes the field directly. The setters can also be called on their
 * own with values already at hand.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.welcome;

import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAppStartChangeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeBoardingActivity_MembersInjector implements MembersInjector<WelcomeBoardingActivity> {
  private final Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider;

  private final Provider<WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory> viewModelFactoryProvider;

  public WelcomeBoardingActivity_MembersInjector(
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider,
      Provider<WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory> viewModelFactoryProvider) {
    this.crashlyticsAppStartChangeUseCaseProvider = crashlyticsAppStartChangeUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WelcomeBoardingActivity> create(
      Provider<CrashlyticsAppStartChangeUseCase> crashlyticsAppStartChangeUseCaseProvider,
      Provider<WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory> viewModelFactoryProvider) {
    return new WelcomeBoardingActivity_MembersInjector(crashlyticsAppStartChangeUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeBoardingActivity instance) {
    // The use case is set before the factory. The two writes do not depend on each other, but if
    // the first provider throws, the factory field is left unset.
    injectCrashlyticsAppStartChangeUseCase(instance, crashlyticsAppStartChangeUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectCrashlyticsAppStartChangeUseCase(WelcomeBoardingActivity instance,
      CrashlyticsAppStartChangeUseCase crashlyticsAppStartChangeUseCase) {
    // The field is written directly, so it must not be private and this injector must stay in the
    // activity's package.
    instance.crashlyticsAppStartChangeUseCase = crashlyticsAppStartChangeUseCase;
  }

  public static void injectViewModelFactory(WelcomeBoardingActivity instance,
      WelcomeBoardingViewModel.WelcomeBoardingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
