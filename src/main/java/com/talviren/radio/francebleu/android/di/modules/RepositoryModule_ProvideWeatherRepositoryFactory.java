/*
 * Supplies a WeatherRepository built by RepositoryModule.provideWeatherRepository from a
 * WeatherDatastore and a RemoteConfigDatastore. The factory keeps the module plus one provider per
 * datastore and resolves both only when get() runs. It forwards them through the static
 * provideWeatherRepository, which null-checks the result.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.RemoteConfigDatastore;
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore;
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final RepositoryModule module;

  private final Provider<WeatherDatastore> weatherDatastoreProvider;

  private final Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider;

  public RepositoryModule_ProvideWeatherRepositoryFactory(RepositoryModule module,
      Provider<WeatherDatastore> weatherDatastoreProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    this.module = module;
    this.weatherDatastoreProvider = weatherDatastoreProvider;
    this.remoteConfigDatastoreProvider = remoteConfigDatastoreProvider;
  }

  @Override
  public WeatherRepository get() {
    // The weather datastore is requested first, then the remote-config datastore; each get() asks
    // both providers again.
    return provideWeatherRepository(module, weatherDatastoreProvider.get(), remoteConfigDatastoreProvider.get());
  }

  public static RepositoryModule_ProvideWeatherRepositoryFactory create(RepositoryModule module,
      Provider<WeatherDatastore> weatherDatastoreProvider,
      Provider<RemoteConfigDatastore> remoteConfigDatastoreProvider) {
    return new RepositoryModule_ProvideWeatherRepositoryFactory(module, weatherDatastoreProvider, remoteConfigDatastoreProvider);
  }

  public static WeatherRepository provideWeatherRepository(RepositoryModule instance,
      WeatherDatastore weatherDatastore, RemoteConfigDatastore remoteConfigDatastore) {
    // A null return from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherRepository(weatherDatastore, remoteConfigDatastore));
  }
}
