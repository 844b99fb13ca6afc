/*
 * Builds ObserveHoroscopeFolderUseCase from a single HoroscopeRepository provider. get() resolves
 * the provider and forwards the repository to newInstance, which invokes the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveHoroscopeFolderUseCase_Factory implements Factory<ObserveHoroscopeFolderUseCase> {
  // Held unresolved so the repository is requested only when get() runs, not when the factory is
  // made.
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public ObserveHoroscopeFolderUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  // Returns a separate use case object on every call.
  @Override
  public ObserveHoroscopeFolderUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  public static ObserveHoroscopeFolderUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new ObserveHoroscopeFolderUseCase_Factory(horoscopeRepositoryProvider);
  }

  public static ObserveHoroscopeFolderUseCase newInstance(
      HoroscopeRepository horoscopeRepository) {
    return new ObserveHoroscopeFolderUseCase(horoscopeRepository);
  }
}
