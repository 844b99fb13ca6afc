/*
 * Supplies a WeatherApiDataSource that DataModule builds from a WeatherWebService. The web service
 * is taken from its Provider on each get() call and passed to the static
 * provideWeatherApiDataSource(), which throws if the module returns null. The input type matches
 * what DataModule_ProvideWeatherWebServiceFactory yields, and the output type is the one
 * DataModule_ProvideWeatherDatastoreFactory consumes.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.weatherapi.WeatherWebService;
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherApiDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideWeatherApiDataSourceFactory implements Factory<WeatherApiDataSource> {
  private final DataModule module;

  private final Provider<WeatherWebService> weatherWebServiceProvider;

  public DataModule_ProvideWeatherApiDataSourceFactory(DataModule module,
      Provider<WeatherWebService> weatherWebServiceProvider) {
    this.module = module;
    this.weatherWebServiceProvider = weatherWebServiceProvider;
  }

  @Override
  public WeatherApiDataSource get() {
    // The service is fetched fresh each time, and no result is cached in this factory.
    return provideWeatherApiDataSource(module, weatherWebServiceProvider.get());
  }

  public static DataModule_ProvideWeatherApiDataSourceFactory create(DataModule module,
      Provider<WeatherWebService> weatherWebServiceProvider) {
    return new DataModule_ProvideWeatherApiDataSourceFactory(module, weatherWebServiceProvider);
  }

  public static WeatherApiDataSource provideWeatherApiDataSource(DataModule instance,
      WeatherWebService weatherWebService) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherApiDataSource(weatherWebService));
  }
}
