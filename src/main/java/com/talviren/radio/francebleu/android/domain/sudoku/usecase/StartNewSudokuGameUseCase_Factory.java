/*
 * Builds StartNewSudokuGameUseCase objects for Dagger: the factory stores a SudokuDomain provider,
 * and get() resolves it and passes the result through newInstance into the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase;

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartNewSudokuGameUseCase_Factory implements Factory<StartNewSudokuGameUseCase> {
  private final Provider<SudokuDomain> sudokuDomainProvider;

  public StartNewSudokuGameUseCase_Factory(Provider<SudokuDomain> sudokuDomainProvider) {
    this.sudokuDomainProvider = sudokuDomainProvider;
  }

  @Override
  public StartNewSudokuGameUseCase get() {
    // Resolution is deferred to this call, and each call returns a new use case built from the
    // current provider value.
    return newInstance(sudokuDomainProvider.get());
  }

  public static StartNewSudokuGameUseCase_Factory create(
      Provider<SudokuDomain> sudokuDomainProvider) {
    return new StartNewSudokuGameUseCase_Factory(sudokuDomainProvider);
  }

  public static StartNewSudokuGameUseCase newInstance(SudokuDomain sudokuDomain) {
    return new StartNewSudokuGameUseCase(sudokuDomain);
  }
}
