/*
 * Produces a SudokuLobbyViewModel.SudokuLobbyViewModelFactory from a ScreenDisplayBinding, a
 * ResumeSudokuGameUseCase and a CoroutineDispatcherProvider. Providers for the three are stored at
 * construction and resolved only when get() is called. newInstance then passes the values into the
 * factory constructor in that same order. create and newInstance are static entry points: one
 * builds the holder from Providers and the other builds the factory from ready values.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel;

import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SudokuLobbyViewModel_SudokuLobbyViewModelFactory_Factory implements Factory<SudokuLobbyViewModel.SudokuLobbyViewModelFactory> {
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<ResumeSudokuGameUseCase> resumeSudokuGameUseCaseProvider;

  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public SudokuLobbyViewModel_SudokuLobbyViewModelFactory_Factory(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ResumeSudokuGameUseCase> resumeSudokuGameUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.resumeSudokuGameUseCaseProvider = resumeSudokuGameUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SudokuLobbyViewModel.SudokuLobbyViewModelFactory get() {
    // Resolves all three Providers on every call, screen binding first, and returns a new factory
    // each time. If a Provider throws, the call stops before any factory is built.
    return newInstance(screenDisplayBindingProvider.get(), resumeSudokuGameUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SudokuLobbyViewModel_SudokuLobbyViewModelFactory_Factory create(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<ResumeSudokuGameUseCase> resumeSudokuGameUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new SudokuLobbyViewModel_SudokuLobbyViewModelFactory_Factory(screenDisplayBindingProvider, resumeSudokuGameUseCaseProvider, dispatcherProvider);
  }

  /**
   * The parameter order here is screen binding, use case, dispatcher, which differs from the game
   * factory where the dispatcher also comes last but the use cases come first.
   */
  public static SudokuLobbyViewModel.SudokuLobbyViewModelFactory newInstance(
      ScreenDisplayBinding screenDisplayBinding,
      ResumeSudokuGameUseCase resumeSudokuGameUseCase, CoroutineDispatcherProvider dispatcher) {
    return new SudokuLobbyViewModel.SudokuLobbyViewModelFactory(screenDisplayBinding, resumeSudokuGameUseCase, dispatcher);
  }
}
