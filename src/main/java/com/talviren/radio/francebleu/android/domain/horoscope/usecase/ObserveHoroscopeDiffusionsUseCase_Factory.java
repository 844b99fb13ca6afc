/*
 * Supplies ObserveHoroscopeDiffusionsUseCase instances. The factory keeps a HoroscopeRepository
 * provider, and get() asks it for a repository each time and builds a fresh use case through
 * newInstance.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveHoroscopeDiffusionsUseCase_Factory implements Factory<ObserveHoroscopeDiffusionsUseCase> {
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public ObserveHoroscopeDiffusionsUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  @Override
  public ObserveHoroscopeDiffusionsUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  public static ObserveHoroscopeDiffusionsUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new ObserveHoroscopeDiffusionsUseCase_Factory(horoscopeRepositoryProvider);
  }

  // Takes the repository itself rather than a Provider, so the use case can be built without a
  // provider lookup when a repository is already at hand.
  public static ObserveHoroscopeDiffusionsUseCase newInstance(
      HoroscopeRepository horoscopeRepository) {
    return new ObserveHoroscopeDiffusionsUseCase(horoscopeRepository);
  }
}
