/*
 * Builds the nested HoroscopeViewModel.HoroscopeViewModelFactory rather than the view model
 * itself, from the same seven dependency providers. The constructor, or create, stores the
 * providers. get() resolves each of them once and passes the values to newInstance, which
 * constructs the nested factory. The dependencies are therefore fixed when this get() runs, not
 * later when the nested factory produces a view model.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope;

import com.talviren.radio.francebleu.android.domain.horoscope.usecase.FetchHoroscopePageUseCase;
import com.talviren.radio.francebleu.android.domain.horoscope.usecase.ObserveHoroscopePageUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoroscopeViewModel_HoroscopeViewModelFactory_Factory implements Factory<HoroscopeViewModel.HoroscopeViewModelFactory> {
  /**
   * Held unresolved until get(); what each provider yields on repeated calls depends on how it was
   * supplied.
   */
  private final Provider<FetchHoroscopePageUseCase> fetchHoroscopePageUseCaseProvider;

  private final Provider<ObserveHoroscopePageUseCase> observeHoroscopePageUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider;

  private final Provider<ItemUiMapper> itemUiMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Stores the providers without calling them, so a missing or failing dependency surfaces only
   * when get() is invoked.
   */
  public HoroscopeViewModel_HoroscopeViewModelFactory_Factory(
      Provider<FetchHoroscopePageUseCase> fetchHoroscopePageUseCaseProvider,
      Provider<ObserveHoroscopePageUseCase> observeHoroscopePageUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.fetchHoroscopePageUseCaseProvider = fetchHoroscopePageUseCaseProvider;
    this.observeHoroscopePageUseCaseProvider = observeHoroscopePageUseCaseProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.togglePlaylistUseCaseProvider = togglePlaylistUseCaseProvider;
    this.itemUiMapperProvider = itemUiMapperProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HoroscopeViewModel.HoroscopeViewModelFactory get() {
    return newInstance(fetchHoroscopePageUseCaseProvider.get(), observeHoroscopePageUseCaseProvider.get(), getPlayerPlaybackStateUseCaseProvider.get(), togglePlaylistUseCaseProvider.get(), itemUiMapperProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor; argument order matches the constructor exactly.
   */
  public static HoroscopeViewModel_HoroscopeViewModelFactory_Factory create(
      Provider<FetchHoroscopePageUseCase> fetchHoroscopePageUseCaseProvider,
      Provider<ObserveHoroscopePageUseCase> observeHoroscopePageUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new HoroscopeViewModel_HoroscopeViewModelFactory_Factory(fetchHoroscopePageUseCaseProvider, observeHoroscopePageUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, togglePlaylistUseCaseProvider, itemUiMapperProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  /**
   * Arguments go to the HoroscopeViewModelFactory constructor unchanged and in declared order, so
   * any change to that constructor's parameters must be matched here, in get() and in the fields
   * above.
   */
  public static HoroscopeViewModel.HoroscopeViewModelFactory newInstance(
      FetchHoroscopePageUseCase fetchHoroscopePageUseCase,
      ObserveHoroscopePageUseCase observeHoroscopePageUseCase,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase,
      PlayerTogglePlaylistUseCase togglePlaylistUseCase, ItemUiMapper itemUiMapper,
      ScreenDisplayBinding screenDisplayBinding, CoroutineDispatcherProvider dispatcher) {
    return new HoroscopeViewModel.HoroscopeViewModelFactory(fetchHoroscopePageUseCase, observeHoroscopePageUseCase, getPlayerPlaybackStateUseCase, togglePlaylistUseCase, itemUiMapper, screenDisplayBinding, dispatcher);
  }
}
