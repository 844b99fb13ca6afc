/*
 * Supplies ArticleDetailsViewModel.ArticleDetailsViewModelFactory objects, the nested factory that
 * takes the application, a coroutine dispatcher provider, the article details use case, the
 * markdown renderer and the last-article-read use case. Five providers are stored at construction.
 * get() resolves all five and passes them by position to newInstance, which calls the nested
 * class's constructor. The five parameter types all differ, so a reordering of that constructor's
 * parameters shows up here as a type error rather than a silent swap.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase;
import com.talviren.radio.francebleu.android.domain.proximity.usecase.ArticleDetailsUseCase;
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailsViewModel_ArticleDetailsViewModelFactory_Factory implements Factory<ArticleDetailsViewModel.ArticleDetailsViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  private final Provider<ArticleDetailsUseCase> articleUseCasesProvider;

  private final Provider<ObservableMarkdownRenderer> markdownRendererProvider;

  private final Provider<UpdateLastArticleReadUseCase> updateLastArticleReadUseCaseProvider;

  public ArticleDetailsViewModel_ArticleDetailsViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ArticleDetailsUseCase> articleUseCasesProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<UpdateLastArticleReadUseCase> updateLastArticleReadUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.articleUseCasesProvider = articleUseCasesProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.updateLastArticleReadUseCaseProvider = updateLastArticleReadUseCaseProvider;
  }

  @Override
  public ArticleDetailsViewModel.ArticleDetailsViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in field order on every
    // call. Nothing is cached, so two calls give two separate factory objects even when the
    // providers return shared dependencies.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), articleUseCasesProvider.get(), markdownRendererProvider.get(), updateLastArticleReadUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static ArticleDetailsViewModel_ArticleDetailsViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider,
      Provider<ArticleDetailsUseCase> articleUseCasesProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<UpdateLastArticleReadUseCase> updateLastArticleReadUseCaseProvider) {
    return new ArticleDetailsViewModel_ArticleDetailsViewModelFactory_Factory(applicationProvider, dispatcherProvider, articleUseCasesProvider, markdownRendererProvider, updateLastArticleReadUseCaseProvider);
  }

  /**
   * Skips the providers entirely, letting a caller build the nested factory from values it already
   * holds.
   */
  public static ArticleDetailsViewModel.ArticleDetailsViewModelFactory newInstance(
      Application application, CoroutineDispatcherProvider dispatcherProvider,
      ArticleDetailsUseCase articleUseCases, ObservableMarkdownRenderer markdownRenderer,
      UpdateLastArticleReadUseCase updateLastArticleReadUseCase) {
    return new ArticleDetailsViewModel.ArticleDetailsViewModelFactory(application, dispatcherProvider, articleUseCases, markdownRenderer, updateLastArticleReadUseCase);
  }
}
