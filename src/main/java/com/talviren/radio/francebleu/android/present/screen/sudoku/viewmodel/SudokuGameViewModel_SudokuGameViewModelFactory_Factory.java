/*
 * Assembles a SudokuGameViewModel.SudokuGameViewModelFactory from eight dependencies. Six are use
 * cases for starting, resuming and saving a game, checking errors, checking victory and resolving
 * a grid. The other two are a click-tracking use case and a CoroutineDispatcherProvider. The
 * constructor only stores one Provider per dependency, and get() resolves all eight and passes
 * them to newInstance, which calls the factory constructor. create builds the holder from
 * Providers, and newInstance serves callers that already hold the resolved objects.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel;

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuErrorsUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CheckSudokuGameVictoryUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveGridUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResumeSudokuGameUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SaveSudokuGameUseCase;
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.StartNewSudokuGameUseCase;
import com.talviren.radio.francebleu.android.present.util.CoroutineDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SudokuGameViewModel_SudokuGameViewModelFactory_Factory implements Factory<SudokuGameViewModel.SudokuGameViewModelFactory> {
  private final Provider<StartNewSudokuGameUseCase> startNewSudokuGameUseCaseProvider;

  private final Provider<ResumeSudokuGameUseCase> resumeSudokuGameUseCaseProvider;

  private final Provider<SaveSudokuGameUseCase> saveSudokuGameUseCaseProvider;

  private final Provider<CheckSudokuErrorsUseCase> checkSudokuErrorsUseCaseProvider;

  private final Provider<CheckSudokuGameVictoryUseCase> checkSudokuGameVictoryUseCaseProvider;

  private final Provider<ResolveGridUseCase> resolveGridUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * This field is named dispatcherProvider but holds a Provider of CoroutineDispatcherProvider.
   * get() unwraps it once, so the factory receives the CoroutineDispatcherProvider itself as the
   * parameter named dispatcher.
   */
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public SudokuGameViewModel_SudokuGameViewModelFactory_Factory(
      Provider<StartNewSudokuGameUseCase> startNewSudokuGameUseCaseProvider,
      Provider<ResumeSudokuGameUseCase> resumeSudokuGameUseCaseProvider,
      Provider<SaveSudokuGameUseCase> saveSudokuGameUseCaseProvider,
      Provider<CheckSudokuErrorsUseCase> checkSudokuErrorsUseCaseProvider,
      Provider<CheckSudokuGameVictoryUseCase> checkSudokuGameVictoryUseCaseProvider,
      Provider<ResolveGridUseCase> resolveGridUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.startNewSudokuGameUseCaseProvider = startNewSudokuGameUseCaseProvider;
    this.resumeSudokuGameUseCaseProvider = resumeSudokuGameUseCaseProvider;
    this.saveSudokuGameUseCaseProvider = saveSudokuGameUseCaseProvider;
    this.checkSudokuErrorsUseCaseProvider = checkSudokuErrorsUseCaseProvider;
    this.checkSudokuGameVictoryUseCaseProvider = checkSudokuGameVictoryUseCaseProvider;
    this.resolveGridUseCaseProvider = resolveGridUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SudokuGameViewModel.SudokuGameViewModelFactory get() {
    // Resolves the Providers left to right, in the same order as the constructor parameters. Each
    // call resolves them again and creates a new factory, so a Provider that builds a new object
    // on every get() gives each factory its own instance. If any Provider throws, no factory is
    // built and the Providers after it are never asked.
    return newInstance(startNewSudokuGameUseCaseProvider.get(), resumeSudokuGameUseCaseProvider.get(), saveSudokuGameUseCaseProvider.get(), checkSudokuErrorsUseCaseProvider.get(), checkSudokuGameVictoryUseCaseProvider.get(), resolveGridUseCaseProvider.get(), trackClickUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static SudokuGameViewModel_SudokuGameViewModelFactory_Factory create(
      Provider<StartNewSudokuGameUseCase> startNewSudokuGameUseCaseProvider,
      Provider<ResumeSudokuGameUseCase> resumeSudokuGameUseCaseProvider,
      Provider<SaveSudokuGameUseCase> saveSudokuGameUseCaseProvider,
      Provider<CheckSudokuErrorsUseCase> checkSudokuErrorsUseCaseProvider,
      Provider<CheckSudokuGameVictoryUseCase> checkSudokuGameVictoryUseCaseProvider,
      Provider<ResolveGridUseCase> resolveGridUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    // Only wraps the eight Providers. None of them is asked for a value until get() runs, so a
    // Provider that would fail does not fail here.
    return new SudokuGameViewModel_SudokuGameViewModelFactory_Factory(startNewSudokuGameUseCaseProvider, resumeSudokuGameUseCaseProvider, saveSudokuGameUseCaseProvider, checkSudokuErrorsUseCaseProvider, checkSudokuGameVictoryUseCaseProvider, resolveGridUseCaseProvider, trackClickUseCaseProvider, dispatcherProvider);
  }

  /**
   * The eight parameters all have distinct types, so a call that swaps two of them fails to
   * type-check instead of quietly wiring the wrong use case. The dispatcher goes last.
   */
  public static SudokuGameViewModel.SudokuGameViewModelFactory newInstance(
      StartNewSudokuGameUseCase startNewSudokuGameUseCase,
      ResumeSudokuGameUseCase resumeSudokuGameUseCase,
      SaveSudokuGameUseCase saveSudokuGameUseCase,
      CheckSudokuErrorsUseCase checkSudokuErrorsUseCase,
      CheckSudokuGameVictoryUseCase checkSudokuGameVictoryUseCase,
      ResolveGridUseCase resolveGridUseCase, TrackClickUseCase trackClickUseCase,
      CoroutineDispatcherProvider dispatcher) {
    return new SudokuGameViewModel.SudokuGameViewModelFactory(startNewSudokuGameUseCase, resumeSudokuGameUseCase, saveSudokuGameUseCase, checkSudokuErrorsUseCase, checkSudokuGameVictoryUseCase, resolveGridUseCase, trackClickUseCase, dispatcher);
  }
}
