/*
 * Builds FetchHoroscopeArticlesUseCase objects for Dagger. The constructor keeps a Provider of
 * HoroscopeRepository. Each get() call asks that provider for a repository and passes it to
 * newInstance, which calls the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchHoroscopeArticlesUseCase_Factory implements Factory<FetchHoroscopeArticlesUseCase> {
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public FetchHoroscopeArticlesUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  // Each call resolves the repository again and returns a new use case, since nothing is cached in
  // this factory.
  @Override
  public FetchHoroscopeArticlesUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  public static FetchHoroscopeArticlesUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new FetchHoroscopeArticlesUseCase_Factory(horoscopeRepositoryProvider);
  }

  public static FetchHoroscopeArticlesUseCase newInstance(HoroscopeRepository horoscopeRepository) {
    return new FetchHoroscopeArticlesUseCase(horoscopeRepository);
  }
}
