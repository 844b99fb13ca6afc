/*
 * Injects three dependencies into a ForYouRegionsFragment: a MainNavigator, a ScreenDisplayBinding
 * and a ForYouRegionsViewModelFactory. The providers are captured by the constructor or by create,
 * and are only dereferenced inside injectMembers. Each resolved value goes through a static setter
 * that assigns the fragment field without any check.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouRegionsFragment_MembersInjector implements MembersInjector<ForYouRegionsFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  /**
   * If this provider is backed by a Factory whose get() builds a new object on each call, as
   * ForYouRegionsViewModel_ForYouRegionsViewModelFactory_Factory does, then each injection gets
   * its own factory instance.
   */
  private final Provider<ForYouRegionsViewModel.ForYouRegionsViewModelFactory> viewModelFactoryProvider;

  public ForYouRegionsFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ForYouRegionsViewModel.ForYouRegionsViewModelFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForYouRegionsFragment> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ForYouRegionsViewModel.ForYouRegionsViewModelFactory> viewModelFactoryProvider) {
    return new ForYouRegionsFragment_MembersInjector(navigatorProvider, screenDisplayBindingProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForYouRegionsFragment instance) {
    // The order is navigator, then display binding, then view model factory. A failure in a later
    // provider leaves the earlier fields already written.
    injectNavigator(instance, navigatorProvider.get());
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigator(ForYouRegionsFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectScreenDisplayBinding(ForYouRegionsFragment instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }

  public static void injectViewModelFactory(ForYouRegionsFragment instance,
      ForYouRegionsViewModel.ForYouRegionsViewModelFactory viewModelFactory) {
    // The fragment must already hold this value when it uses the factory, since nothing here runs
    // later to fill it.
    instance.viewModelFactory = viewModelFactory;
  }
}
