/*
 * Wraps the SaveSudokuGameUseCase constructor in a Dagger Factory, keeping a SudokuDomain provider
 * and asking it for a value on each get() before calling newInstance.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase;

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSudokuGameUseCase_Factory implements Factory<SaveSudokuGameUseCase> {
  private final Provider<SudokuDomain> sudokuDomainProvider;

  public SaveSudokuGameUseCase_Factory(Provider<SudokuDomain> sudokuDomainProvider) {
    this.sudokuDomainProvider = sudokuDomainProvider;
  }

  @Override
  public SaveSudokuGameUseCase get() {
    return newInstance(sudokuDomainProvider.get());
  }

  public static SaveSudokuGameUseCase_Factory create(Provider<SudokuDomain> sudokuDomainProvider) {
    return new SaveSudokuGameUseCase_Factory(sudokuDomainProvider);
  }

  public static SaveSudokuGameUseCase newInstance(SudokuDomain sudokuDomain) {
    // Usable directly with a hand-made SudokuDomain, bypassing the provider field entirely.
    return new SaveSudokuGameUseCase(sudokuDomain);
  }
}
