/*
 * Builds ObserveHoroscopePageUseCase from three observer use cases: diffusions, articles and
 * folder. The constructor stores their Providers without resolving them. get() resolves all three
 * left to right and passes them to newInstance, which calls the page constructor in the same
 * order. This page takes ObserveHoroscopeArticlesUseCase while the list page takes the
 * articles-list variant, so the two pages share only the folder observer type.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveHoroscopePageUseCase_Factory implements Factory<ObserveHoroscopePageUseCase> {
  private final Provider<ObserveHoroscopeDiffusionsUseCase> observeHoroscopeDiffusionsUseCaseProvider;

  // Name and type agree here: this is ObserveHoroscopeArticlesUseCase, not the list variant.
  private final Provider<ObserveHoroscopeArticlesUseCase> observeHoroscopeArticlesUseCaseProvider;

  private final Provider<ObserveHoroscopeFolderUseCase> observeHoroscopeFolderUseCaseProvider;

  public ObserveHoroscopePageUseCase_Factory(
      Provider<ObserveHoroscopeDiffusionsUseCase> observeHoroscopeDiffusionsUseCaseProvider,
      Provider<ObserveHoroscopeArticlesUseCase> observeHoroscopeArticlesUseCaseProvider,
      Provider<ObserveHoroscopeFolderUseCase> observeHoroscopeFolderUseCaseProvider) {
    this.observeHoroscopeDiffusionsUseCaseProvider = observeHoroscopeDiffusionsUseCaseProvider;
    this.observeHoroscopeArticlesUseCaseProvider = observeHoroscopeArticlesUseCaseProvider;
    this.observeHoroscopeFolderUseCaseProvider = observeHoroscopeFolderUseCaseProvider;
  }

  @Override
  public ObserveHoroscopePageUseCase get() {
    // A new page use case is returned per call, with diffusions, articles and folder requested in
    // that order.
    return newInstance(observeHoroscopeDiffusionsUseCaseProvider.get(), observeHoroscopeArticlesUseCaseProvider.get(), observeHoroscopeFolderUseCaseProvider.get());
  }

  public static ObserveHoroscopePageUseCase_Factory create(
      Provider<ObserveHoroscopeDiffusionsUseCase> observeHoroscopeDiffusionsUseCaseProvider,
      Provider<ObserveHoroscopeArticlesUseCase> observeHoroscopeArticlesUseCaseProvider,
      Provider<ObserveHoroscopeFolderUseCase> observeHoroscopeFolderUseCaseProvider) {
    return new ObserveHoroscopePageUseCase_Factory(observeHoroscopeDiffusionsUseCaseProvider, observeHoroscopeArticlesUseCaseProvider, observeHoroscopeFolderUseCaseProvider);
  }

  // Parameter order matches the page constructor: diffusions, articles, folder.
  public static ObserveHoroscopePageUseCase newInstance(
      ObserveHoroscopeDiffusionsUseCase observeHoroscopeDiffusionsUseCase,
      ObserveHoroscopeArticlesUseCase observeHoroscopeArticlesUseCase,
      ObserveHoroscopeFolderUseCase observeHoroscopeFolderUseCase) {
    return new ObserveHoroscopePageUseCase(observeHoroscopeDiffusionsUseCase, observeHoroscopeArticlesUseCase, observeHoroscopeFolderUseCase);
  }
}
