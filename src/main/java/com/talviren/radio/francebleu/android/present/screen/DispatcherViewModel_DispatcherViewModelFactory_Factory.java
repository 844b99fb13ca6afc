/*
 * Produces DispatcherViewModel.DispatcherViewModelFactory objects for Dagger from five providers:
 * the Application, the Didomi SDK instance, an RgpdManager, a use case that increases the app
 * launch count and a coroutine dispatcher provider. get resolves all five providers and passes the
 * values to the static newInstance, which calls the nested factory's constructor. create only
 * wraps the providers.
 */
package com.talviren.radio.francebleu.android.present.screen;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.ads.usecase.IncreaseAppLaunchCountUseCase;
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class DispatcherViewModel_DispatcherViewModelFactory_Factory implements Factory<DispatcherViewModel.DispatcherViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<RgpdManager> rgpdManagerProvider;

  private final Provider<IncreaseAppLaunchCountUseCase> increaseAppLaunchCountUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public DispatcherViewModel_DispatcherViewModelFactory_Factory(
      Provider<Application> applicationProvider, Provider<Didomi> didomiProvider,
      Provider<RgpdManager> rgpdManagerProvider,
      Provider<IncreaseAppLaunchCountUseCase> increaseAppLaunchCountUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.didomiProvider = didomiProvider;
    this.rgpdManagerProvider = rgpdManagerProvider;
    this.increaseAppLaunchCountUseCaseProvider = increaseAppLaunchCountUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DispatcherViewModel.DispatcherViewModelFactory get() {
    // Arguments are resolved left to right, and each call builds a new factory object. If a
    // provider throws, construction stops before newInstance runs.
    return newInstance(applicationProvider.get(), didomiProvider.get(), rgpdManagerProvider.get(), increaseAppLaunchCountUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static DispatcherViewModel_DispatcherViewModelFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Didomi> didomiProvider,
      Provider<RgpdManager> rgpdManagerProvider,
      Provider<IncreaseAppLaunchCountUseCase> increaseAppLaunchCountUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new DispatcherViewModel_DispatcherViewModelFactory_Factory(applicationProvider, didomiProvider, rgpdManagerProvider, increaseAppLaunchCountUseCaseProvider, dispatcherProvider);
  }

  /**
   * newInstance works without providers when all five values are already at hand. It returns a
   * fresh factory on every call and passes the arguments in constructor order.
   */
  public static DispatcherViewModel.DispatcherViewModelFactory newInstance(Application application, Didomi didomi,
      RgpdManager rgpdManager, IncreaseAppLaunchCountUseCase increaseAppLaunchCountUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    // The factory is a nested class, so its constructor is reached through the outer
    // DispatcherViewModel name.
    return new DispatcherViewModel.DispatcherViewModelFactory(application, didomi, rgpdManager, increaseAppLaunchCountUseCase, dispatcherProvider);
  }
}
