/*
 * Supplies the MainNavigator that BleuModule builds from a deep-link observable use case, an
 * app-link observable use case and a ScreenDisplayBinding. The providers are captured at
 * construction. get() resolves all three in that order and routes them through the static
 * provideMainNavigator. That method passes them to the module and throws NullPointerException on a
 * null result. No navigator is kept here, so each get() calls the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.applink.usecase.GetAppLinkObservableUseCase;
import com.talviren.radio.francebleu.android.domain.deeplink.usecase.GetDeepLinkObservableUseCase;
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideMainNavigatorFactory implements Factory<MainNavigator> {
  private final BleuModule module;

  private final Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider;

  private final Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public BleuModule_ProvideMainNavigatorFactory(BleuModule module,
      Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider,
      Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.module = module;
    this.getDeepLinkObservableUseCaseProvider = getDeepLinkObservableUseCaseProvider;
    this.getAppLinkObservableUseCaseProvider = getAppLinkObservableUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  @Override
  public MainNavigator get() {
    // Java's left-to-right argument evaluation sets the resolution order: the deep-link use case,
    // then the app-link use case, then the screen binding.
    return provideMainNavigator(module, getDeepLinkObservableUseCaseProvider.get(), getAppLinkObservableUseCaseProvider.get(), screenDisplayBindingProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order. It validates nothing, so a
   * null provider fails only inside get().
   */
  public static BleuModule_ProvideMainNavigatorFactory create(BleuModule module,
      Provider<GetDeepLinkObservableUseCase> getDeepLinkObservableUseCaseProvider,
      Provider<GetAppLinkObservableUseCase> getAppLinkObservableUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new BleuModule_ProvideMainNavigatorFactory(module, getDeepLinkObservableUseCaseProvider, getAppLinkObservableUseCaseProvider, screenDisplayBindingProvider);
  }

  /**
   * Usable with dependencies already in hand, bypassing the providers. The non-null check on the
   * module's result is the only step added.
   */
  public static MainNavigator provideMainNavigator(BleuModule instance,
      GetDeepLinkObservableUseCase getDeepLinkObservableUseCase,
      GetAppLinkObservableUseCase getAppLinkObservableUseCase,
      ScreenDisplayBinding screenDisplayBinding) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainNavigator(getDeepLinkObservableUseCase, getAppLinkObservableUseCase, screenDisplayBinding));
  }
}
