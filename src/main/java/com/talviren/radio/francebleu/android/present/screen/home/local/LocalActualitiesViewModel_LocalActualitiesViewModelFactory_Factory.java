/*
 * Builds LocalActualitiesViewModelFactory objects for Dagger from five providers: an application
 * Context, two use cases, a ScreenDisplayBinding and a CoroutineDispatcherProvider. The
 * constructor and create only store the providers, so nothing is resolved until get() runs. Each
 * get() pulls one value from every provider and passes them to newInstance, which calls the
 * factory's constructor. No result is cached, so every get() yields a new factory object.
 */
package com.talviren.radio.francebleu.android.present.screen.home.local;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetArticleByLocaleUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalActualitiesViewModel_LocalActualitiesViewModelFactory_Factory implements Factory<LocalActualitiesViewModel.LocalActualitiesViewModelFactory> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GetArticleByLocaleUseCase> getArticleByLocaleUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Stores the providers without calling them, so a dependency that fails to build surfaces at
   * get(), not here.
   */
  public LocalActualitiesViewModel_LocalActualitiesViewModelFactory_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GetArticleByLocaleUseCase> getArticleByLocaleUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.getArticleByLocaleUseCaseProvider = getArticleByLocaleUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocalActualitiesViewModel.LocalActualitiesViewModelFactory get() {
    // Providers are asked in parameter order. A throw from one stops the call before later
    // providers are touched and before any factory is built.
    return newInstance(applicationContextProvider.get(), getArticleByLocaleUseCaseProvider.get(), getStationUseCaseProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  public static LocalActualitiesViewModel_LocalActualitiesViewModelFactory_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GetArticleByLocaleUseCase> getArticleByLocaleUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new LocalActualitiesViewModel_LocalActualitiesViewModelFactory_Factory(applicationContextProvider, getArticleByLocaleUseCaseProvider, getStationUseCaseProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  /**
   * Can be used without Dagger, for example in a test, by passing ready values. The argument order
   * must match the LocalActualitiesViewModelFactory constructor, which takes them in the same
   * order.
   */
  public static LocalActualitiesViewModel.LocalActualitiesViewModelFactory newInstance(
      Context applicationContext, GetArticleByLocaleUseCase getArticleByLocaleUseCase,
      GetStationUseCase getStationUseCase, ScreenDisplayBinding screenDisplayBinding,
      CoroutineDispatcherProvider dispatcher) {
    return new LocalActualitiesViewModel.LocalActualitiesViewModelFactory(applicationContext, getArticleByLocaleUseCase, getStationUseCase, screenDisplayBinding, dispatcher);
  }
}
