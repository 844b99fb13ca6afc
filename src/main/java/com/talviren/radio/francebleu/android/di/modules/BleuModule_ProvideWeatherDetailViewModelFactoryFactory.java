/*
 * Builds a WeatherDetailViewModel.WeatherDetailViewModelFactory by resolving a Context, three
 * weather and station use cases, a ScreenDisplayBinding and a CoroutineDispatcherProvider. These
 * are passed to BleuModule.provideWeatherDetailViewModelFactory. The providers are stored at
 * construction and resolved only when get runs, in parameter order. The static provide method
 * calls the module and turns a null result into a NullPointerException. ScreenDisplayBinding is
 * the same type that BleuModule_ProvideScreenDisplayBindingFactory produces.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.GetCurrentWeatherUseCase;
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailViewModel;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideWeatherDetailViewModelFactoryFactory implements Factory<WeatherDetailViewModel.WeatherDetailViewModelFactory> {
  private final BleuModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WeatherUseCase> weatherUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider;

  /**
   * Provider of the ScreenDisplayBinding argument. It is resolved fifth, after the three use cases
   * and before the dispatcher provider.
   */
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public BleuModule_ProvideWeatherDetailViewModelFactoryFactory(BleuModule module,
      Provider<Context> contextProvider, Provider<WeatherUseCase> weatherUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.weatherUseCaseProvider = weatherUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.getCurrentWeatherUseCaseProvider = getCurrentWeatherUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WeatherDetailViewModel.WeatherDetailViewModelFactory get() {
    // Resolves all six providers on every call, left to right from contextProvider to
    // dispatcherProvider. If one throws, the later providers and the module are skipped.
    return provideWeatherDetailViewModelFactory(module, contextProvider.get(), weatherUseCaseProvider.get(), getStationUseCaseProvider.get(), getCurrentWeatherUseCaseProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor; it wraps the same six providers without resolving them.
   */
  public static BleuModule_ProvideWeatherDetailViewModelFactoryFactory create(BleuModule module,
      Provider<Context> contextProvider, Provider<WeatherUseCase> weatherUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<GetCurrentWeatherUseCase> getCurrentWeatherUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BleuModule_ProvideWeatherDetailViewModelFactoryFactory(module, contextProvider, weatherUseCaseProvider, getStationUseCaseProvider, getCurrentWeatherUseCaseProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  /**
   * Entry point that takes resolved values instead of providers. The arguments are forwarded to
   * the module unchanged and in the same order, and a null return is rejected by
   * checkNotNullFromProvides.
   */
  public static WeatherDetailViewModel.WeatherDetailViewModelFactory provideWeatherDetailViewModelFactory(
      BleuModule instance, Context context, WeatherUseCase weatherUseCase,
      GetStationUseCase getStationUseCase, GetCurrentWeatherUseCase getCurrentWeatherUseCase,
      ScreenDisplayBinding screenDisplayBinding, CoroutineDispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherDetailViewModelFactory(context, weatherUseCase, getStationUseCase, getCurrentWeatherUseCase, screenDisplayBinding, dispatcherProvider));
  }
}
