/*
 * Fills a HoroscopeFragment's view-model factory and navigator fields from two providers. Whenever
 * injectMembers runs, it fetches one value from each provider and writes it through static
 * setters, which can also be called with values already in hand.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoroscopeFragment_MembersInjector implements MembersInjector<HoroscopeFragment> {
  private final Provider<HoroscopeViewModel.HoroscopeViewModelFactory> viewmodelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public HoroscopeFragment_MembersInjector(
      Provider<HoroscopeViewModel.HoroscopeViewModelFactory> viewmodelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.viewmodelFactoryProvider = viewmodelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HoroscopeFragment> create(
      Provider<HoroscopeViewModel.HoroscopeViewModelFactory> viewmodelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new HoroscopeFragment_MembersInjector(viewmodelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(HoroscopeFragment instance) {
    // The view-model factory is assigned before the navigator. Both are fetched on every injection
    // and are not cached here.
    injectViewmodelFactory(instance, viewmodelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewmodelFactory(HoroscopeFragment instance,
      HoroscopeViewModel.HoroscopeViewModelFactory viewmodelFactory) {
    instance.viewmodelFactory = viewmodelFactory;
  }

  public static void injectNavigator(HoroscopeFragment instance, MainNavigator navigator) {
    // This is a direct field write, so the fragment's navigator field cannot be private.
    instance.navigator = navigator;
  }
}
