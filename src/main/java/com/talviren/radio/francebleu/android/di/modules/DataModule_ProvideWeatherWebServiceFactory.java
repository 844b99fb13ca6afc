/*
 * Supplies a WeatherWebService by calling DataModule.provideWeatherWebService(), which takes no
 * arguments. get() delegates to the static method, which rejects a null result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.weatherapi.WeatherWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideWeatherWebServiceFactory implements Factory<WeatherWebService> {
  private final DataModule module;

  public DataModule_ProvideWeatherWebServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public WeatherWebService get() {
    return provideWeatherWebService(module);
  }

  public static DataModule_ProvideWeatherWebServiceFactory create(DataModule module) {
    return new DataModule_ProvideWeatherWebServiceFactory(module);
  }

  /**
   * Static form, usable without a factory instance, and the same null check applies.
   */
  public static WeatherWebService provideWeatherWebService(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherWebService());
  }
}
