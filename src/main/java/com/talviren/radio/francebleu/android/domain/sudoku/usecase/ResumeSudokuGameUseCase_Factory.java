/*
 * Produces ResumeSudokuGameUseCase instances for Dagger by combining a stored SudokuDomain
 * provider with the use case constructor; create() and the constructor give equivalent factories.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase;

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeSudokuGameUseCase_Factory implements Factory<ResumeSudokuGameUseCase> {
  private final Provider<SudokuDomain> sudokuDomainProvider;

  public ResumeSudokuGameUseCase_Factory(Provider<SudokuDomain> sudokuDomainProvider) {
    this.sudokuDomainProvider = sudokuDomainProvider;
  }

  @Override
  public ResumeSudokuGameUseCase get() {
    // Fetches the SudokuDomain now and wraps it in a new ResumeSudokuGameUseCase, so repeated
    // calls never return the same object.
    return newInstance(sudokuDomainProvider.get());
  }

  public static ResumeSudokuGameUseCase_Factory create(Provider<SudokuDomain> sudokuDomainProvider) {
    return new ResumeSudokuGameUseCase_Factory(sudokuDomainProvider);
  }

  public static ResumeSudokuGameUseCase newInstance(SudokuDomain sudokuDomain) {
    return new ResumeSudokuGameUseCase(sudokuDomain);
  }
}
