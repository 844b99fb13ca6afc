/*
 * Supplies HoroscopeListViewModelFactory instances to Dagger from five providers: the horoscope
 * list fetch and observe use cases, an item UI mapper, the screen display binding and coroutine
 * dispatchers. It takes the same dependencies as HoroscopeListViewModel_Factory minus the folder
 * id String, so the factory it builds gets no folder id from the graph. get() resolves the five
 * providers and passes them to newInstance, which calls the factory's constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope;

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoroscopeListViewModel_HoroscopeListViewModelFactory_Factory implements Factory<HoroscopeListViewModel.HoroscopeListViewModelFactory> {
  /**
   * Only providers are stored and none is resolved until get() runs, so building this class
   * resolves no dependency.
   */
  private final Provider<FetchHoroscopeListPageUseCase> fetchHoroscopeListPageUseCaseProvider;

  private final Provider<ObserveHoroscopeListPageUseCase> observeHoroscopeListPageUseCaseProvider;

  private final Provider<ItemUiMapper> itemUiMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public HoroscopeListViewModel_HoroscopeListViewModelFactory_Factory(
      Provider<FetchHoroscopeListPageUseCase> fetchHoroscopeListPageUseCaseProvider,
      Provider<ObserveHoroscopeListPageUseCase> observeHoroscopeListPageUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.fetchHoroscopeListPageUseCaseProvider = fetchHoroscopeListPageUseCaseProvider;
    this.observeHoroscopeListPageUseCaseProvider = observeHoroscopeListPageUseCaseProvider;
    this.itemUiMapperProvider = itemUiMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HoroscopeListViewModel.HoroscopeListViewModelFactory get() {
    // Each call resolves all five providers in the constructor's parameter order and returns a new
    // HoroscopeListViewModelFactory. Whether two such factories share the use cases inside depends
    // on how their providers are bound.
    return newInstance(fetchHoroscopeListPageUseCaseProvider.get(), observeHoroscopeListPageUseCaseProvider.get(), itemUiMapperProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  public static HoroscopeListViewModel_HoroscopeListViewModelFactory_Factory create(
      Provider<FetchHoroscopeListPageUseCase> fetchHoroscopeListPageUseCaseProvider,
      Provider<ObserveHoroscopeListPageUseCase> observeHoroscopeListPageUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new HoroscopeListViewModel_HoroscopeListViewModelFactory_Factory(fetchHoroscopeListPageUseCaseProvider, observeHoroscopeListPageUseCaseProvider, itemUiMapperProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  public static HoroscopeListViewModel.HoroscopeListViewModelFactory newInstance(
      FetchHoroscopeListPageUseCase fetchHoroscopeListPageUseCase,
      ObserveHoroscopeListPageUseCase observeHoroscopeListPageUseCase, ItemUiMapper itemUiMapper,
      ScreenDisplayBinding screenDisplayBinding, CoroutineDispatcherProvider dispatcher) {
    // Arguments go by position and every type is distinct, so a reordering here would fail to
    // compile rather than pass the wrong dependency.
    return new HoroscopeListViewModel.HoroscopeListViewModelFactory(fetchHoroscopeListPageUseCase, observeHoroscopeListPageUseCase, itemUiMapper, screenDisplayBinding, dispatcher);
  }
}
