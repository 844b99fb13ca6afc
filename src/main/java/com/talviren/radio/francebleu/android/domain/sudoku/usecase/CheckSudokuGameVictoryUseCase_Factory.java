/*
 * Supplies CheckSudokuGameVictoryUseCase instances through Dagger's Factory interface; the
 * SudokuDomain provider is stored untouched and read only in get(), whose value newInstance passes
 * into the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase;

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckSudokuGameVictoryUseCase_Factory implements Factory<CheckSudokuGameVictoryUseCase> {
  private final Provider<SudokuDomain> sudokuDomainProvider;

  public CheckSudokuGameVictoryUseCase_Factory(Provider<SudokuDomain> sudokuDomainProvider) {
    this.sudokuDomainProvider = sudokuDomainProvider;
  }

  @Override
  public CheckSudokuGameVictoryUseCase get() {
    return newInstance(sudokuDomainProvider.get());
  }

  public static CheckSudokuGameVictoryUseCase_Factory create(Provider<SudokuDomain> sudokuDomainProvider) {
    return new CheckSudokuGameVictoryUseCase_Factory(sudokuDomainProvider);
  }

  /**
   * Static entry that needs no provider, taking a SudokuDomain the caller already has and adding
   * no logic beyond the constructor call.
   */
  public static CheckSudokuGameVictoryUseCase newInstance(SudokuDomain sudokuDomain) {
    return new CheckSudokuGameVictoryUseCase(sudokuDomain);
  }
}
