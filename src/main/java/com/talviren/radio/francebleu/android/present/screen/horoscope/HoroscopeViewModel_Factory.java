/*
 * Builds HoroscopeViewModel objects from seven dependency providers. The constructor, or the
 * static create, only stores the providers. Each call to get() asks every provider for a value and
 * hands the seven results to newInstance, which calls the HoroscopeViewModel constructor with them
 * in the same order. Callers that already hold the dependencies can call newInstance directly and
 * skip the providers.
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

public final class HoroscopeViewModel_Factory implements Factory<HoroscopeViewModel> {
  /**
   * Kept unresolved so that nothing is built until get() runs; whether a provider returns a shared
   * or a new object on each call is decided by whoever supplies it, not here.
   */
  private final Provider<FetchHoroscopePageUseCase> fetchHoroscopePageUseCaseProvider;

  private final Provider<ObserveHoroscopePageUseCase> observeHoroscopePageUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider;

  private final Provider<ItemUiMapper> itemUiMapperProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  /**
   * Only stores references; no provider is called here, so a dependency that cannot yet be
   * produced does not fail at construction time but at the first get().
   */
  public HoroscopeViewModel_Factory(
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
  public HoroscopeViewModel get() {
    return newInstance(fetchHoroscopePageUseCaseProvider.get(), observeHoroscopePageUseCaseProvider.get(), getPlayerPlaybackStateUseCaseProvider.get(), togglePlaylistUseCaseProvider.get(), itemUiMapperProvider.get(), screenDisplayBindingProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static HoroscopeViewModel_Factory create(
      Provider<FetchHoroscopePageUseCase> fetchHoroscopePageUseCaseProvider,
      Provider<ObserveHoroscopePageUseCase> observeHoroscopePageUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> togglePlaylistUseCaseProvider,
      Provider<ItemUiMapper> itemUiMapperProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new HoroscopeViewModel_Factory(fetchHoroscopePageUseCaseProvider, observeHoroscopePageUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, togglePlaylistUseCaseProvider, itemUiMapperProvider, screenDisplayBindingProvider, dispatcherProvider);
  }

  /**
   * Passes its arguments straight through in the order the HoroscopeViewModel constructor declares
   * them, so a change to that constructor's parameter list must be mirrored here and in get().
   */
  public static HoroscopeViewModel newInstance(FetchHoroscopePageUseCase fetchHoroscopePageUseCase,
      ObserveHoroscopePageUseCase observeHoroscopePageUseCase,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase,
      PlayerTogglePlaylistUseCase togglePlaylistUseCase, ItemUiMapper itemUiMapper,
      ScreenDisplayBinding screenDisplayBinding, CoroutineDispatcherProvider dispatcher) {
    return new HoroscopeViewModel(fetchHoroscopePageUseCase, observeHoroscopePageUseCase, getPlayerPlaybackStateUseCase, togglePlaylistUseCase, itemUiMapper, screenDisplayBinding, dispatcher);
  }
}
