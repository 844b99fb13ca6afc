/*
 * Produces a WeatherDatastore by handing a WeatherApiDataSource to
 * DataModule.provideWeatherDatastore(). The data source comes from a Provider that is queried only
 * inside get(), so building this factory has no side effects. As in the other module factories,
 * the static method is the single path, and a null result raises an exception instead of reaching
 * the caller.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherApiDataSource;
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideWeatherDatastoreFactory implements Factory<WeatherDatastore> {
  private final DataModule module;

  private final Provider<WeatherApiDataSource> weatherApiDataSourceProvider;

  public DataModule_ProvideWeatherDatastoreFactory(DataModule module,
      Provider<WeatherApiDataSource> weatherApiDataSourceProvider) {
    this.module = module;
    this.weatherApiDataSourceProvider = weatherApiDataSourceProvider;
  }

  @Override
  public WeatherDatastore get() {
    // Each call resolves the data source again, so whether it is shared depends on the Provider
    // supplied.
    return provideWeatherDatastore(module, weatherApiDataSourceProvider.get());
  }

  public static DataModule_ProvideWeatherDatastoreFactory create(DataModule module,
      Provider<WeatherApiDataSource> weatherApiDataSourceProvider) {
    return new DataModule_ProvideWeatherDatastoreFactory(module, weatherApiDataSourceProvider);
  }

  public static WeatherDatastore provideWeatherDatastore(DataModule instance,
      WeatherApiDataSource weatherApiDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherDatastore(weatherApiDataSource));
  }
}
