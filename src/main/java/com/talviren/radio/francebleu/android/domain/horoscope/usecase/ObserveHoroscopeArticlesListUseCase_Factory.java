/*
 * Provides ObserveHoroscopeArticlesListUseCase to Dagger. A stored HoroscopeRepository provider is
 * resolved on each get(), and the repository is passed through newInstance to the use case
 * constructor.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveHoroscopeArticlesListUseCase_Factory implements Factory<ObserveHoroscopeArticlesListUseCase> {
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public ObserveHoroscopeArticlesListUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  // No instance is kept, so two get() calls give two distinct use cases, each built around
  // whatever repository the provider returns at that call.
  @Override
  public ObserveHoroscopeArticlesListUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  public static ObserveHoroscopeArticlesListUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new ObserveHoroscopeArticlesListUseCase_Factory(horoscopeRepositoryProvider);
  }

  public static ObserveHoroscopeArticlesListUseCase newInstance(
      HoroscopeRepository horoscopeRepository) {
    return new ObserveHoroscopeArticlesListUseCase(horoscopeRepository);
  }
}
