/*
 * Produces ShowsDataSourceFactory objects from five providers: a CheckIsFavoriteUseCase, a
 * ShowUseCase, a ShowUi, an Android Context and a CoroutineDispatcherProvider. get() resolves each
 * provider once and passes the values to newInstance, which calls the ShowsDataSourceFactory
 * constructor with them unchanged. create wraps the constructor, so each call yields a separate
 * factory over the same providers.
 */
package com.talviren.radio.francebleu.android.present.screen.show.paging;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.favorites.CheckIsFavoriteUseCase;
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase;
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsDataSourceFactory_Factory implements Factory<ShowsDataSourceFactory> {
  private final Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider;

  private final Provider<ShowUseCase> showUseCaseProvider;

  /**
   * A ShowUi is fetched like any other dependency on each get(). Each ShowsDataSourceFactory
   * therefore carries whatever ShowUi its provider returns at that moment.
   */
  private final Provider<ShowUi> showUiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public ShowsDataSourceFactory_Factory(
      Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider,
      Provider<ShowUseCase> showUseCaseProvider, Provider<ShowUi> showUiProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.checkIsFavoriteUseCaseProvider = checkIsFavoriteUseCaseProvider;
    this.showUseCaseProvider = showUseCaseProvider;
    this.showUiProvider = showUiProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShowsDataSourceFactory get() {
    // The order here is check-is-favorite, then show use case, then ShowUi, context and
    // dispatcher. This differs from ShowViewModel's factory, where context comes first, so keep it
    // in step with newInstance when editing.
    return newInstance(checkIsFavoriteUseCaseProvider.get(), showUseCaseProvider.get(), showUiProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static ShowsDataSourceFactory_Factory create(
      Provider<CheckIsFavoriteUseCase> checkIsFavoriteUseCaseProvider,
      Provider<ShowUseCase> showUseCaseProvider, Provider<ShowUi> showUiProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new ShowsDataSourceFactory_Factory(checkIsFavoriteUseCaseProvider, showUseCaseProvider, showUiProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Builds a data source factory from values already in hand, with no provider lookups.
   */
  public static ShowsDataSourceFactory newInstance(
      CheckIsFavoriteUseCase checkIsFavoriteUseCase, ShowUseCase showUseCase, ShowUi showUi,
      Context context, CoroutineDispatcherProvider dispatcherProvider) {
    return new ShowsDataSourceFactory(checkIsFavoriteUseCase, showUseCase, showUi, context, dispatcherProvider);
  }
}
