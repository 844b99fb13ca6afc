/*
 * Builds MainNavigator objects for Dagger from three providers: a deep-link observable use case,
 * an app-link observable use case and a ScreenDisplayBinding. The instance method get takes one
 * value from each provider and passes them to the static newInstance, which calls the
 * MainNavigator constructor in that fixed argument order. The static create only wraps the
 * providers, so nothing is resolved until get runs.
 */
package com.talviren.radio.francebleu.android.present.navigator;

import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigator_Factory implements Factory<MainNavigator> {
  /**
   * The providers stay unresolved here and are queried only inside get. Whether repeated calls
   * share one value depends on how each value is bound.
   */
  private final Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider;

  private final Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public MainNavigator_Factory(
      Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider,
      Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.getDeepLinkObservableUseCaseProvider = getDeepLinkObservableUseCaseProvider;
    this.getAppLinkObservableUseCaseProvider = getAppLinkObservableUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public MainNavigator get() {
    // Each call resolves all three providers again and constructs a new MainNavigator. Providers
    // are queried left to right, so if a later one throws, values already obtained are dropped.
    return newInstance(getDeepLinkObservableUseCaseProvider.get(), getAppLinkObservableUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  public static MainNavigator_Factory create(
      Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider,
      Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new MainNavigator_Factory(getDeepLinkObservableUseCaseProvider, getAppLinkObservableUseCaseProvider, screenDisplayBindingProvider);
  }

  public static MainNavigator newInstance(
      GetDeepLinkObservableUseCase getDeepLinkObservableUseCase,
      GetAppLinkObservableUseCase getAppLinkObservableUseCase,
      ScreenDisplayBinding screenDisplayBinding) {
    return new MainNavigator(getDeepLinkObservableUseCase, getAppLinkObservableUseCase, screenDisplayBinding);
  }
}
