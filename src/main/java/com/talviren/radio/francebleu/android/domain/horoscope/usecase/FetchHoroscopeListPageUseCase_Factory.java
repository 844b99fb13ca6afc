/*
 * Assembles FetchHoroscopeListPageUseCase from three other use cases: a FetchStationUseCase, a
 * FetchHoroscopeFolderUseCase and a FetchHoroscopeFolderArticlesUseCase. Each is held behind a
 * Provider. On every get(), the three providers are resolved in that order and handed to
 * newInstance, which passes them to the page use case constructor in the same positions.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.station.usecase.FetchStationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchHoroscopeListPageUseCase_Factory implements Factory<FetchHoroscopeListPageUseCase> {
  private final Provider<FetchStationUseCase> fetchStationUseCaseProvider;

  private final Provider<FetchHoroscopeFolderUseCase> fetchHoroscopeFolderUseCaseProvider;

  // The name says articles, but the type is FetchHoroscopeFolderArticlesUseCase. The
  // folder-articles use case, not FetchHoroscopeArticlesUseCase, is what reaches the page
  // constructor.
  private final Provider<FetchHoroscopeFolderArticlesUseCase> fetchHoroscopeArticlesUseCaseProvider;

  public FetchHoroscopeListPageUseCase_Factory(
      Provider<FetchStationUseCase> fetchStationUseCaseProvider,
      Provider<FetchHoroscopeFolderUseCase> fetchHoroscopeFolderUseCaseProvider,
      Provider<FetchHoroscopeFolderArticlesUseCase> fetchHoroscopeArticlesUseCaseProvider) {
    this.fetchStationUseCaseProvider = fetchStationUseCaseProvider;
    this.fetchHoroscopeFolderUseCaseProvider = fetchHoroscopeFolderUseCaseProvider;
    this.fetchHoroscopeArticlesUseCaseProvider = fetchHoroscopeArticlesUseCaseProvider;
  }

  @Override
  public FetchHoroscopeListPageUseCase get() {
    // Each call yields a fresh page use case built from whatever the three providers return at
    // that moment.
    return newInstance(fetchStationUseCaseProvider.get(), fetchHoroscopeFolderUseCaseProvider.get(), fetchHoroscopeArticlesUseCaseProvider.get());
  }

  public static FetchHoroscopeListPageUseCase_Factory create(
      Provider<FetchStationUseCase> fetchStationUseCaseProvider,
      Provider<FetchHoroscopeFolderUseCase> fetchHoroscopeFolderUseCaseProvider,
      Provider<FetchHoroscopeFolderArticlesUseCase> fetchHoroscopeArticlesUseCaseProvider) {
    return new FetchHoroscopeListPageUseCase_Factory(fetchStationUseCaseProvider, fetchHoroscopeFolderUseCaseProvider, fetchHoroscopeArticlesUseCaseProvider);
  }

  // Argument order must match the FetchHoroscopeListPageUseCase constructor: station, folder, then
  // folder articles.
  public static FetchHoroscopeListPageUseCase newInstance(FetchStationUseCase fetchStationUseCase,
      FetchHoroscopeFolderUseCase fetchHoroscopeFolderUseCase,
      FetchHoroscopeFolderArticlesUseCase fetchHoroscopeArticlesUseCase) {
    return new FetchHoroscopeListPageUseCase(fetchStationUseCase, fetchHoroscopeFolderUseCase, fetchHoroscopeArticlesUseCase);
  }
}
