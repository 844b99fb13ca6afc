/*
 * Assembles ObserveHoroscopeListPageUseCase from two other use cases, an articles-list observer
 * and a folder observer, each held behind a Provider. get() resolves both, articles list first,
 * and passes them to newInstance, which calls the page constructor in that same order.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveHoroscopeListPageUseCase_Factory implements Factory<ObserveHoroscopeListPageUseCase> {
  // Despite its name, this provider supplies ObserveHoroscopeArticlesListUseCase, not
  // ObserveHoroscopeArticlesUseCase, so the page use case receives the list variant.
  private final Provider<ObserveHoroscopeArticlesListUseCase> observeHoroscopeArticlesUseCaseProvider;

  private final Provider<ObserveHoroscopeFolderUseCase> observeHoroscopeFolderUseCaseProvider;

  public ObserveHoroscopeListPageUseCase_Factory(
      Provider<ObserveHoroscopeArticlesListUseCase> observeHoroscopeArticlesUseCaseProvider,
      Provider<ObserveHoroscopeFolderUseCase> observeHoroscopeFolderUseCaseProvider) {
    this.observeHoroscopeArticlesUseCaseProvider = observeHoroscopeArticlesUseCaseProvider;
    this.observeHoroscopeFolderUseCaseProvider = observeHoroscopeFolderUseCaseProvider;
  }

  @Override
  public ObserveHoroscopeListPageUseCase get() {
    // Each call builds a new page use case from what the two providers return at that moment.
    return newInstance(observeHoroscopeArticlesUseCaseProvider.get(), observeHoroscopeFolderUseCaseProvider.get());
  }

  public static ObserveHoroscopeListPageUseCase_Factory create(
      Provider<ObserveHoroscopeArticlesListUseCase> observeHoroscopeArticlesUseCaseProvider,
      Provider<ObserveHoroscopeFolderUseCase> observeHoroscopeFolderUseCaseProvider) {
    return new ObserveHoroscopeListPageUseCase_Factory(observeHoroscopeArticlesUseCaseProvider, observeHoroscopeFolderUseCaseProvider);
  }

  // The first parameter is the articles-list observer and the second the folder observer, matching
  // the page constructor's order.
  public static ObserveHoroscopeListPageUseCase newInstance(
      ObserveHoroscopeArticlesListUseCase observeHoroscopeArticlesUseCase,
      ObserveHoroscopeFolderUseCase observeHoroscopeFolderUseCase) {
    return new ObserveHoroscopeListPageUseCase(observeHoroscopeArticlesUseCase, observeHoroscopeFolderUseCase);
  }
}
