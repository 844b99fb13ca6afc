/*
 * Sets the two injectable fields of a WeatherDetailFragment, its view-model factory and its
 * navigator, from Providers stored at construction. injectMembers calls get() on each Provider at
 * the time of the call and hands the results to the static helpers, factory first and navigator
 * second. The static helpers can also be called directly with ready-made values, bypassing the
 * Providers.
 */
package com.talviren.radio.francebleu.android.present.screen.weather;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherDetailFragment_MembersInjector implements MembersInjector<WeatherDetailFragment> {
  /**
   * Held as a Provider rather than a value, so get() runs again on every injectMembers call;
   * whether that yields the same factory each time depends on how the Provider is bound.
   */
  private final Provider<WeatherDetailViewModel.WeatherDetailViewModelFactory> weatherDetailViewModelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public WeatherDetailFragment_MembersInjector(
      Provider<WeatherDetailViewModel.WeatherDetailViewModelFactory> weatherDetailViewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.weatherDetailViewModelFactoryProvider = weatherDetailViewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Same as calling the constructor; it exists so callers can build the injector through a static
   * factory.
   */
  public static MembersInjector<WeatherDetailFragment> create(
      Provider<WeatherDetailViewModel.WeatherDetailViewModelFactory> weatherDetailViewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new WeatherDetailFragment_MembersInjector(weatherDetailViewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WeatherDetailFragment instance) {
    // The values are fetched here, at injection time, not when the injector is created, so a
    // Provider that fails only fails once injection happens.
    injectWeatherDetailViewModelFactory(instance, weatherDetailViewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectWeatherDetailViewModelFactory(WeatherDetailFragment instance,
      WeatherDetailViewModel.WeatherDetailViewModelFactory weatherDetailViewModelFactory) {
    // Writes the field directly, so the fragment's field must not be private for this
    // package-level access to compile.
    instance.weatherDetailViewModelFactory = weatherDetailViewModelFactory;
  }

  public static void injectNavigator(WeatherDetailFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }
}
