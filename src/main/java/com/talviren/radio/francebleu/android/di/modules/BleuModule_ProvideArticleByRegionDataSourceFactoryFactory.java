/*
 * Builds an ArticleByRegionDataSourceFactory by giving BleuModule three inputs: the
 * article-by-region use case, the time use case and a coroutine dispatcher provider. get() reads
 * the three providers in that order and passes them to the static
 * provideArticleByRegionDataSourceFactory, which calls the module and null-checks what it returns.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByRegionUseCase;
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase;
import com.talviren.radio.francebleu.android.present.screen.home.regional.paging.ArticleByRegionDataSourceFactory;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleuModule_ProvideArticleByRegionDataSourceFactoryFactory implements Factory<ArticleByRegionDataSourceFactory> {
  private final BleuModule module;

  private final Provider<GetArticleByRegionUseCase> getArticleByRegionUseCaseProvider;

  private final Provider<GetTimeUseCase> getTimeUseCaseProvider;

  /**
   * Although named dispatcherProvider, this is a javax.inject.Provider of a
   * CoroutineDispatcherProvider, so get() on it yields the dispatcher provider object, not a
   * dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Argument order is module, article use case, time use case, dispatcher; create() and the static
   * provide method keep the same order.
   */
  public BleuModule_ProvideArticleByRegionDataSourceFactoryFactory(BleuModule module,
      Provider<GetArticleByRegionUseCase> getArticleByRegionUseCaseProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.getArticleByRegionUseCaseProvider = getArticleByRegionUseCaseProvider;
    this.getTimeUseCaseProvider = getTimeUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ArticleByRegionDataSourceFactory get() {
    // The module method is called again, with freshly read values from all three providers, on
    // every get().
    return provideArticleByRegionDataSourceFactory(module, getArticleByRegionUseCaseProvider.get(), getTimeUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static BleuModule_ProvideArticleByRegionDataSourceFactoryFactory create(BleuModule module,
      Provider<GetArticleByRegionUseCase> getArticleByRegionUseCaseProvider,
      Provider<GetTimeUseCase> getTimeUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new BleuModule_ProvideArticleByRegionDataSourceFactoryFactory(module, getArticleByRegionUseCaseProvider, getTimeUseCaseProvider, dispatcherProvider);
  }

  public static ArticleByRegionDataSourceFactory provideArticleByRegionDataSourceFactory(
      BleuModule instance, GetArticleByRegionUseCase getArticleByRegionUseCase,
      GetTimeUseCase getTimeUseCase, CoroutineDispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException if the module returns null, so the paging factory handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideArticleByRegionDataSourceFactory(getArticleByRegionUseCase, getTimeUseCase, dispatcherProvider));
  }
}
