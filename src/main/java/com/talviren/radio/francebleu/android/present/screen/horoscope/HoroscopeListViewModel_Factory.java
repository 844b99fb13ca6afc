/*
 * Creates HoroscopeListViewModel instances for Dagger from six providers. They are a String
 * provider for the folder identifier, the horoscope fetch and observe use cases, an item UI
 * mapper, the screen display binding and coroutine dispatchers. The constructor only stores the
 * providers. get() resolves them all and passes them to newInstance, which calls the view model's
 * constructor. Unlike the factory class for HoroscopeListViewModelFactory, this one needs the
 * folder id supplied through the graph.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope;

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopeListPageUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoroscopeListViewModel_Factory implements Factory<HoroscopeListViewModel> {
  /**
   * The folder id arrives through a Provider like any other dependency, so the graph must bind a
   * String for it. Its value is read once per get() call.
   */
  private final Provider<String> folderIdProvider;

  private final Provider<FetchHoroscopeListPageUseCase> fetchHoroscopeListPageUseCaseProvider;

  private final Provider<ObserveHoroscopeListPageUseCase> observeHoroscopeListPageUseCaseProvider;

  private final Provider<ItemUiMapper> itemUiMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public HoroscopeListViewModel_Factory(Provider<String> folderIdProvider,
      Provider<FetchHoroscopeListPageUseCase> fetchHoroscopeListPageUseCaseProvider,
      Provider<ObserveHoroscopeListPageUseCase> observeHoroscopeListPageUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.folderIdProvider = folderIdProvider;
    this.fetchHoroscopeListPageUseCaseProvider = fetchHoroscopeListPageUseCaseProvider;
    this.observeHoroscopeListPageUseCaseProvider = observeHoroscopeListPageUseCaseProvider;
    this.itemUiMapperProvider = itemUiMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HoroscopeListViewModel get() {
    // Every call resolves all six providers and returns a new view model. For example, two get()
    // calls yield two separate HoroscopeListViewModel objects, each with whatever folder id the
    // String provider returned at that moment.
    return newInstance(folderIdProvider.get(), fetchHoroscopeListPageUseCaseProvider.get(), observeHoroscopeListPageUseCaseProvider.get(), itemUiMapperProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  public static HoroscopeListViewModel_Factory create(Provider<String> folderIdProvider,
      Provider<FetchHoroscopeListPageUseCase> fetchHoroscopeListPageUseCaseProvider,
      Provider<ObserveHoroscopeListPageUseCase> observeHoroscopeListPageUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new HoroscopeListViewModel_Factory(folderIdProvider, fetchHoroscopeListPageUseCaseProvider, observeHoroscopeListPageUseCaseProvider, itemUiMapperProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  public static HoroscopeListViewModel newInstance(String folderId,
      FetchHoroscopeListPageUseCase fetchHoroscopeListPageUseCase,
      ObserveHoroscopeListPageUseCase observeHoroscopeListPageUseCase,
      ItemUiMapper itemUiMapper, ScreenDisplayBinding screenDisplayBinding,
      CoroutineDispatcherProvider dispatcher) {
    // The folder id is the first constructor argument, and the positional order must match the
    // view model's constructor. Only one String is passed, so a swap would fail to compile.
    return new HoroscopeListViewModel(folderId, fetchHoroscopeListPageUseCase, observeHoroscopeListPageUseCase, itemUiMapper, screenDisplayBinding, dispatcher);
  }
}
