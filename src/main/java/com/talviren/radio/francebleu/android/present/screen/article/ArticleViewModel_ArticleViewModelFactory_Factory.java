/*
 * Supplies ArticleViewModel.ArticleViewModelFactory objects for Dagger from nine providers: the
 * Application, the ArticleUseCases bundle, event and by-uuid lookups, a markdown renderer, an
 * article detail mapper, a screen display binding, a last-article-read updater and a coroutine
 * dispatcher provider. The providers are only stored when this factory is built. Each get()
 * resolves all nine and passes them through newInstance to the view-model factory's constructor.
 * ArticleFragment is also injected with an ObservableMarkdownRenderer; whether the fragment and
 * the view-model factory share one object depends on how that provider is scoped.
 */
package com.talviren.radio.francebleu.android.present.screen.article;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDataByUuidUseCase;
import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetEventUseCase;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.UpdateLastArticleReadUseCase;
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.screen.article.mapper.ArticleDetailMapper;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_ArticleViewModelFactory_Factory implements Factory<ArticleViewModel.ArticleViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<ArticleUseCases> articleUseCasesProvider;

  private final Provider<GetEventUseCase> getEventUseCaseProvider;

  private final Provider<ObservableMarkdownRenderer> markdownRendererProvider;

  private final Provider<ArticleDetailMapper> articleDetailMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<GetDataByUuidUseCase> getDataByUuidUseCaseProvider;

  private final Provider<UpdateLastArticleReadUseCase> updateLastArticleReadUseCaseProvider;

  /**
   * Despite its name, this field holds a Provider<CoroutineDispatcherProvider>. Its get() yields
   * the CoroutineDispatcherProvider object itself, which newInstance passes on under the parameter
   * name dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Nothing is resolved here; the nine providers are only kept for later get() calls.
   */
  public ArticleViewModel_ArticleViewModelFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<ArticleUseCases> articleUseCasesProvider,
      Provider<GetEventUseCase> getEventUseCaseProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<ArticleDetailMapper> articleDetailMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<GetDataByUuidUseCase> getDataByUuidUseCaseProvider,
      Provider<UpdateLastArticleReadUseCase> updateLastArticleReadUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.articleUseCasesProvider = articleUseCasesProvider;
    this.getEventUseCaseProvider = getEventUseCaseProvider;
    this.markdownRendererProvider = markdownRendererProvider;
    this.articleDetailMapperProvider = articleDetailMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.getDataByUuidUseCaseProvider = getDataByUuidUseCaseProvider;
    this.updateLastArticleReadUseCaseProvider = updateLastArticleReadUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ArticleViewModel.ArticleViewModelFactory get() {
    // The nine get() calls run left to right in constructor order. A provider that throws stops
    // the build before the view-model factory's constructor runs, and the providers after it in
    // the list are not queried.
    return newInstance(applicationProvider.get(), articleUseCasesProvider.get(), getEventUseCaseProvider.get(), markdownRendererProvider.get(), articleDetailMapperProvider.get(), screenDisplayBindingProvider.get(), getDataByUuidUseCaseProvider.get(), updateLastArticleReadUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor, but returns the concrete factory type through a static call.
   */
  public static ArticleViewModel_ArticleViewModelFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<ArticleUseCases> articleUseCasesProvider,
      Provider<GetEventUseCase> getEventUseCaseProvider,
      Provider<ObservableMarkdownRenderer> markdownRendererProvider,
      Provider<ArticleDetailMapper> articleDetailMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<GetDataByUuidUseCase> getDataByUuidUseCaseProvider,
      Provider<UpdateLastArticleReadUseCase> updateLastArticleReadUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new ArticleViewModel_ArticleViewModelFactory_Factory(applicationProvider, articleUseCasesProvider, getEventUseCaseProvider, markdownRendererProvider, articleDetailMapperProvider, screenDisplayBindingProvider, getDataByUuidUseCaseProvider, updateLastArticleReadUseCaseProvider, dispatcherProvider);
  }

  /**
   * This is the direct path for callers that hold resolved values. Every parameter type is
   * distinct, so misordered arguments fail to compile. A new dependency of the view-model factory
   * has to be added here, in get(), in create, in the constructor and as a new field.
   */
  public static ArticleViewModel.ArticleViewModelFactory newInstance(Application application,
      ArticleUseCases articleUseCases, GetEventUseCase getEventUseCase,
      ObservableMarkdownRenderer markdownRenderer, ArticleDetailMapper articleDetailMapper,
      ScreenDisplayBinding screenDisplayBinding, GetDataByUuidUseCase getDataByUuidUseCase,
      UpdateLastArticleReadUseCase updateLastArticleReadUseCase,
      CoroutineDispatcherProvider dispatcher) {
    return new ArticleViewModel.ArticleViewModelFactory(application, articleUseCases, getEventUseCase, markdownRenderer, articleDetailMapper, screenDisplayBinding, getDataByUuidUseCase, updateLastArticleReadUseCase, dispatcher);
  }
}
