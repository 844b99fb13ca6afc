/*
 * Builds AccessibilityViewModelFactory objects from a RemoteConfigUseCase and a
 * CoroutineDispatcherProvider. get() resolves both providers at call time and forwards them to
 * newInstance, the single place that calls the constructor. create only wraps the two providers
 * into a new instance of this factory.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.accessibility;

import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilityViewModel_AccessibilityViewModelFactory_Factory implements Factory<AccessibilityViewModel.AccessibilityViewModelFactory> {
  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public AccessibilityViewModel_AccessibilityViewModelFactory_Factory(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccessibilityViewModel.AccessibilityViewModelFactory get() {
    // Arguments are fetched in constructor order, remote config first and then dispatchers, and
    // every call yields a new view-model factory.
    return newInstance(remoteConfigUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AccessibilityViewModel_AccessibilityViewModelFactory_Factory create(
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new AccessibilityViewModel_AccessibilityViewModelFactory_Factory(remoteConfigUseCaseProvider, dispatcherProvider);
  }

  /**
   * Usable without providers when the caller already holds both dependencies, for example in a
   * test.
   */
  public static AccessibilityViewModel.AccessibilityViewModelFactory newInstance(RemoteConfigUseCase remoteConfigUseCase,
      CoroutineDispatcherProvider dispatcherProvider) {
    return new AccessibilityViewModel.AccessibilityViewModelFactory(remoteConfigUseCase, dispatcherProvider);
  }
}
