/*
 * Builds CheckSudokuErrorsUseCase objects for Dagger: a SudokuDomain provider is kept from
 * construction, and each get() fetches a SudokuDomain and passes it to newInstance, which calls
 * the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.sudoku.usecase;

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckSudokuErrorsUseCase_Factory implements Factory<CheckSudokuErrorsUseCase> {
  private final Provider<SudokuDomain> sudokuDomainProvider;

  public CheckSudokuErrorsUseCase_Factory(Provider<SudokuDomain> sudokuDomainProvider) {
    this.sudokuDomainProvider = sudokuDomainProvider;
  }

  @Override
  public CheckSudokuErrorsUseCase get() {
    // Every call yields a separate use case, while the SudokuDomain may or may not be shared
    // depending on its provider.
    return newInstance(sudokuDomainProvider.get());
  }

  public static CheckSudokuErrorsUseCase_Factory create(Provider<SudokuDomain> sudokuDomainProvider) {
    return new CheckSudokuErrorsUseCase_Factory(sudokuDomainProvider);
  }

  public static CheckSudokuErrorsUseCase newInstance(SudokuDomain sudokuDomain) {
    return new CheckSudokuErrorsUseCase(sudokuDomain);
  }
}
