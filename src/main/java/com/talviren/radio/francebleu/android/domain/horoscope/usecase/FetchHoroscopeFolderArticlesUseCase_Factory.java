/*
 * Wires FetchHoroscopeFolderArticlesUseCase for Dagger. The single HoroscopeRepository provider is
 * stored at construction, and get() resolves it and forwards the result to newInstance, which
 * invokes the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchHoroscopeFolderArticlesUseCase_Factory implements Factory<FetchHoroscopeFolderArticlesUseCase> {
  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public FetchHoroscopeFolderArticlesUseCase_Factory(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  // The provider is consulted here rather than in the constructor, so the repository is only
  // obtained when a use case is actually requested. Every call yields a separate use case object.
  @Override
  public FetchHoroscopeFolderArticlesUseCase get() {
    return newInstance(horoscopeRepositoryProvider.get());
  }

  public static FetchHoroscopeFolderArticlesUseCase_Factory create(
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new FetchHoroscopeFolderArticlesUseCase_Factory(horoscopeRepositoryProvider);
  }

  public static FetchHoroscopeFolderArticlesUseCase newInstance(
      HoroscopeRepository horoscopeRepository) {
    return new FetchHoroscopeFolderArticlesUseCase(horoscopeRepository);
  }
}
