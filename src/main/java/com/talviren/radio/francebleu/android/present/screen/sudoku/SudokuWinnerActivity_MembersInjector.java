/*
 * Sets the sudokuViewModel field of a SudokuWinnerActivity, and that field holds a
 * SudokuWinnerViewModel.SudokuWinnerViewModelFactory. injectMembers asks the stored Provider for
 * one value on each call and passes it to the static setter. A caller with a ready value can use
 * the static setter alone.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku;

import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuWinnerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SudokuWinnerActivity_MembersInjector implements MembersInjector<SudokuWinnerActivity> {
  private final Provider<SudokuWinnerViewModel.SudokuWinnerViewModelFactory> sudokuViewModelProvider;

  public SudokuWinnerActivity_MembersInjector(
      Provider<SudokuWinnerViewModel.SudokuWinnerViewModelFactory> sudokuViewModelProvider) {
    this.sudokuViewModelProvider = sudokuViewModelProvider;
  }

  public static MembersInjector<SudokuWinnerActivity> create(
      Provider<SudokuWinnerViewModel.SudokuWinnerViewModelFactory> sudokuViewModelProvider) {
    return new SudokuWinnerActivity_MembersInjector(sudokuViewModelProvider);
  }

  @Override
  public void injectMembers(SudokuWinnerActivity instance) {
    injectSudokuViewModel(instance, sudokuViewModelProvider.get());
  }

  public static void injectSudokuViewModel(SudokuWinnerActivity instance,
      SudokuWinnerViewModel.SudokuWinnerViewModelFactory sudokuViewModel) {
    // The field is written directly, so it cannot be private, and calling this again replaces the
    // earlier factory.
    instance.sudokuViewModel = sudokuViewModel;
  }
}
