/*
 * Sets the sudokuViewModel field of a SudokuGameActivity, and that field holds a
 * SudokuGameViewModel.SudokuGameViewModelFactory. injectMembers takes one value from the stored
 * Provider on each call and passes it to the static setter. The static setter can also be used by
 * itself with a value the caller already holds.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku;

import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuGameViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SudokuGameActivity_MembersInjector implements MembersInjector<SudokuGameActivity> {
  private final Provider<SudokuGameViewModel.SudokuGameViewModelFactory> sudokuViewModelProvider;

  public SudokuGameActivity_MembersInjector(
      Provider<SudokuGameViewModel.SudokuGameViewModelFactory> sudokuViewModelProvider) {
    this.sudokuViewModelProvider = sudokuViewModelProvider;
  }

  public static MembersInjector<SudokuGameActivity> create(
      Provider<SudokuGameViewModel.SudokuGameViewModelFactory> sudokuViewModelProvider) {
    return new SudokuGameActivity_MembersInjector(sudokuViewModelProvider);
  }

  @Override
  public void injectMembers(SudokuGameActivity instance) {
    injectSudokuViewModel(instance, sudokuViewModelProvider.get());
  }

  public static void injectSudokuViewModel(SudokuGameActivity instance,
      SudokuGameViewModel.SudokuGameViewModelFactory sudokuViewModel) {
    // The field is assigned directly, so it must be visible to this package, and a second
    // injection overwrites the first value.
    instance.sudokuViewModel = sudokuViewModel;
  }
}
