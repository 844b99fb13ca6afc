/*
 * Builds FetchHoroscopeFolderUseCase from two providers, one for a RemoteConfigUseCase and one for
 * a HoroscopeRepository. get() resolves both and passes them to newInstance, which calls the use
 * case constructor with the remote config first and the repository second.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchHoroscopeFolderUseCase_Factory implements Factory<FetchHoroscopeFolderUseCase> {
  // The fetch prefix matches the newInstance parameter name, but the type supplied is a plain
  // RemoteConfigUseCase.
  private final Provider<RemoteConfigUseCase> fetchRemoteConfigUseCaseProvider;

  private final Provider<HoroscopeRepository> horoscopeRepositoryProvider;

  public FetchHoroscopeFolderUseCase_Factory(
      Provider<RemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    this.fetchRemoteConfigUseCaseProvider = fetchRemoteConfigUseCaseProvider;
    this.horoscopeRepositoryProvider = horoscopeRepositoryProvider;
  }

  @Override
  public FetchHoroscopeFolderUseCase get() {
    // Java evaluates arguments left to right, so on each call the remote config dependency is
    // resolved before the repository.
    return newInstance(fetchRemoteConfigUseCaseProvider.get(), horoscopeRepositoryProvider.get());
  }

  public static FetchHoroscopeFolderUseCase_Factory create(
      Provider<RemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<HoroscopeRepository> horoscopeRepositoryProvider) {
    return new FetchHoroscopeFolderUseCase_Factory(fetchRemoteConfigUseCaseProvider, horoscopeRepositoryProvider);
  }

  public static FetchHoroscopeFolderUseCase newInstance(
      RemoteConfigUseCase fetchRemoteConfigUseCase, HoroscopeRepository horoscopeRepository) {
    return new FetchHoroscopeFolderUseCase(fetchRemoteConfigUseCase, horoscopeRepository);
  }
}
