/*
 * Builds FetchHoroscopePageUseCase, which depends on five collaborators: station lookup, remote
 * config, and the diffusions, articles and folder fetch use cases. The constructor only stores the
 * five Providers, and nothing is resolved until get(). get() pulls each dependency in declaration
 * order and hands them to newInstance, which forwards them by position to the page use case
 * constructor. The order station, remote config, diffusions, articles, folder is therefore kept
 * identical across the fields, the constructor, create and newInstance.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.FetchStationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchHoroscopePageUseCase_Factory implements Factory<FetchHoroscopePageUseCase> {
  private final Provider<FetchStationUseCase> fetchStationUseCaseProvider;

  // Supplies a RemoteConfigUseCase; the fetch prefix is only part of the name.
  private final Provider<RemoteConfigUseCase> fetchRemoteConfigUseCaseProvider;

  private final Provider<FetchHoroscopeDiffusionsUseCase> fetchHoroscopeDiffusionsUseCaseProvider;

  // Name and type agree here: this is FetchHoroscopeArticlesUseCase, whereas the list page factory
  // takes FetchHoroscopeFolderArticlesUseCase.
  private final Provider<FetchHoroscopeArticlesUseCase> fetchHoroscopeArticlesUseCaseProvider;

  private final Provider<FetchHoroscopeFolderUseCase> fetchHoroscopeFolderUseCaseProvider;

  public FetchHoroscopePageUseCase_Factory(
      Provider<FetchStationUseCase> fetchStationUseCaseProvider,
      Provider<RemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<FetchHoroscopeDiffusionsUseCase> fetchHoroscopeDiffusionsUseCaseProvider,
      Provider<FetchHoroscopeArticlesUseCase> fetchHoroscopeArticlesUseCaseProvider,
      Provider<FetchHoroscopeFolderUseCase> fetchHoroscopeFolderUseCaseProvider) {
    this.fetchStationUseCaseProvider = fetchStationUseCaseProvider;
    this.fetchRemoteConfigUseCaseProvider = fetchRemoteConfigUseCaseProvider;
    this.fetchHoroscopeDiffusionsUseCaseProvider = fetchHoroscopeDiffusionsUseCaseProvider;
    this.fetchHoroscopeArticlesUseCaseProvider = fetchHoroscopeArticlesUseCaseProvider;
    this.fetchHoroscopeFolderUseCaseProvider = fetchHoroscopeFolderUseCaseProvider;
  }

  @Override
  public FetchHoroscopePageUseCase get() {
    // A new page use case is created on every call, with the five dependencies requested from
    // their providers left to right.
    return newInstance(fetchStationUseCaseProvider.get(), fetchRemoteConfigUseCaseProvider.get(), fetchHoroscopeDiffusionsUseCaseProvider.get(), fetchHoroscopeArticlesUseCaseProvider.get(), fetchHoroscopeFolderUseCaseProvider.get());
  }

  public static FetchHoroscopePageUseCase_Factory create(
      Provider<FetchStationUseCase> fetchStationUseCaseProvider,
      Provider<RemoteConfigUseCase> fetchRemoteConfigUseCaseProvider,
      Provider<FetchHoroscopeDiffusionsUseCase> fetchHoroscopeDiffusionsUseCaseProvider,
      Provider<FetchHoroscopeArticlesUseCase> fetchHoroscopeArticlesUseCaseProvider,
      Provider<FetchHoroscopeFolderUseCase> fetchHoroscopeFolderUseCaseProvider) {
    return new FetchHoroscopePageUseCase_Factory(fetchStationUseCaseProvider, fetchRemoteConfigUseCaseProvider, fetchHoroscopeDiffusionsUseCaseProvider, fetchHoroscopeArticlesUseCaseProvider, fetchHoroscopeFolderUseCaseProvider);
  }

  // Lets a caller that already holds the five dependencies construct the use case directly. The
  // arguments must come in the order the constructor expects.
  public static FetchHoroscopePageUseCase newInstance(FetchStationUseCase fetchStationUseCase,
      RemoteConfigUseCase fetchRemoteConfigUseCase,
      FetchHoroscopeDiffusionsUseCase fetchHoroscopeDiffusionsUseCase,
      FetchHoroscopeArticlesUseCase fetchHoroscopeArticlesUseCase,
      FetchHoroscopeFolderUseCase fetchHoroscopeFolderUseCase) {
    return new FetchHoroscopePageUseCase(fetchStationUseCase, fetchRemoteConfigUseCase, fetchHoroscopeDiffusionsUseCase, fetchHoroscopeArticlesUseCase, fetchHoroscopeFolderUseCase);
  }
}
