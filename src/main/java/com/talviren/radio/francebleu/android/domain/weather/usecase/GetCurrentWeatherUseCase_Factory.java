/*
 * Creates GetCurrentWeatherUseCase objects for dagger by combining a WeatherRepository and a
 * DepartmentRepository. The factory stores one provider for each. get() resolves them in that
 * order on every call and passes both to newInstance(), which calls the constructor. The
 * weather-then-department order runs through the fields, the constructor, create() and
 * newInstance(), so a new dependency must be added to all four.
 */
package com.talviren.radio.francebleu.android.domain.weather.usecase;

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository;
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentWeatherUseCase_Factory implements Factory<GetCurrentWeatherUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  public GetCurrentWeatherUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.departmentRepositoryProvider = departmentRepositoryProvider;
  }

  @Override
  public GetCurrentWeatherUseCase get() {
    // Example: if the department provider throws, the weather repository has already been fetched,
    // but no use case is built.
    return newInstance(weatherRepositoryProvider.get(), departmentRepositoryProvider.get());
  }

  public static GetCurrentWeatherUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<DepartmentRepository> departmentRepositoryProvider) {
    return new GetCurrentWeatherUseCase_Factory(weatherRepositoryProvider, departmentRepositoryProvider);
  }

  public static GetCurrentWeatherUseCase newInstance(WeatherRepository weatherRepository,
      DepartmentRepository departmentRepository) {
    return new GetCurrentWeatherUseCase(weatherRepository, departmentRepository);
  }
}
