/*
 * Creates ObserveHoroscopeArticlesUseCase for Dagger by storing one HoroscopeRepository provider.
 * In get(), it resolves that provider and passes the repository to newInstance, which calls the
 * use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveHoroscopeArticlesUseCase_Factory implements Factory<ObserveHoroscopeArticlesUseCase> {
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public ObserveHoroscopeArticlesUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  @Override
  public ObserveHoroscopeArticlesUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  // create only delegates to the constructor, so both ways of obtaining the factory behave the
  // same and resolve nothing up front.
  public static ObserveHoroscopeArticlesUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new ObserveHoroscopeArticlesUseCase_Factory(horoscopeRepositoryProvider);
  }

  public static ObserveHoroscopeArticlesUseCase newInstance(HoroscopeRepository horoscopeRepository
      ) {
    return new ObserveHoroscopeArticlesUseCase(horoscopeRepository);
  }
}
