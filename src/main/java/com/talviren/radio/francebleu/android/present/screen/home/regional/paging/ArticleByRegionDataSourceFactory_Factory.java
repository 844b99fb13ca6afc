/*
 * Builds ArticleByRegionDataSourceFactory objects by taking its three constructor arguments from
 * injected Dagger providers. create wraps the providers once. Each get call asks all three
 * providers for a value and passes the values to newInstance, which calls the constructor
 * directly. Nothing is cached here, so whether two calls share dependencies depends on the
 * providers passed in.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional.paging;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleByRegionDataSourceFactory_Factory implements Factory<ArticleByRegionDataSourceFactory> {
  private final Provider<GetArticleByRegionUseCase> getArticleByRegionUseCaseProvider;

  private final Provider<GetTimeUseCase> getTimeUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public ArticleByRegionDataSourceFactory_Factory(
      Provider<GetArticleByRegionUseCase> getArticleByRegionUseCaseProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.getArticleByRegionUseCaseProvider = getArticleByRegionUseCaseProvider;
    this.getTimeUseCaseProvider = getTimeUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ArticleByRegionDataSourceFactory get() {
    // Arguments go in constructor order: article use case, time use case, dispatcher provider.
    // Each call returns a new ArticleByRegionDataSourceFactory.
    return newInstance(getArticleByRegionUseCaseProvider.get(), getTimeUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ArticleByRegionDataSourceFactory_Factory create(
      Provider<GetArticleByRegionUseCase> getArticleByRegionUseCaseProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new ArticleByRegionDataSourceFactory_Factory(getArticleByRegionUseCaseProvider, getTimeUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the object without any
   * Provider. It does no null checks, so a null argument reaches the constructor unchanged.
   */
  public static ArticleByRegionDataSourceFactory newInstance(
      GetArticleByRegionUseCase getArticleByRegionUseCase, GetTimeUseCase getTimeUseCase,
      CoroutineDispatcherProvider dispatcher) {
    return new ArticleByRegionDataSourceFactory(getArticleByRegionUseCase, getTimeUseCase, dispatcher);
  }
}
