/*
 * Produces SettingsViewModelFactory objects from a RemoteConfigUseCase and a
 * CoroutineDispatcherProvider, the same pair of dependencies the accessibility factory uses. get()
 * resolves both providers when called and delegates to newInstance, which alone calls the
 * constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.fragment;

import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_SettingsViewModelFactory_Factory implements Factory<SettingsViewModel.SettingsViewModelFactory> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public SettingsViewModel_SettingsViewModelFactory_Factory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsViewModel.SettingsViewModelFactory get() {
    // Both dependencies are fetched again on every call, so each result is a new factory built
    // from whatever the providers return at that moment.
    return newInstance(remoteConfigUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SettingsViewModel_SettingsViewModelFactory_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new SettingsViewModel_SettingsViewModelFactory_Factory(remoteConfigUseCaseProvider, dispatcherProvider);
  }

  /**
   * Takes ready dependencies and skips the providers entirely. It does not check either argument
   * for null.
   */
  public static SettingsViewModel.SettingsViewModelFactory newInstance(RemoteConfigUseCase remoteConfigUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    return new SettingsViewModel.SettingsViewModelFactory(remoteConfigUseCase, dispatcherProvider);
  }
}
