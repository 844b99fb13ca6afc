/*
 * Supplies FetchHoroscopeDiffusionsUseCase instances to Dagger by holding a HoroscopeRepository
 * provider. On every get(), it pulls a repository from that provider and hands it to the use case
 * constructor through newInstance.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchHoroscopeDiffusionsUseCase_Factory implements Factory<FetchHoroscopeDiffusionsUseCase> {
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public FetchHoroscopeDiffusionsUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  @Override
  public FetchHoroscopeDiffusionsUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  // create only wraps the provider, so no repository is requested until get() runs.
  public static FetchHoroscopeDiffusionsUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new FetchHoroscopeDiffusionsUseCase_Factory(horoscopeRepositoryProvider);
  }

  // Takes the repository itself rather than a Provider, so a caller that already has one can build
  // the use case directly.
  public static FetchHoroscopeDiffusionsUseCase newInstance(
      HoroscopeRepository horoscopeRepository) {
    return new FetchHoroscopeDiffusionsUseCase(horoscopeRepository);
  }
}
