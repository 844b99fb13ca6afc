/*
 * Creates a SudokuWinnerViewModel.SudokuWinnerViewModelFactory whose only dependency is an Android
 * Context. get() takes the Context from the stored Provider and passes it to newInstance, which
 * builds a new factory on every call.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SudokuWinnerViewModel_SudokuWinnerViewModelFactory_Factory implements Factory<SudokuWinnerViewModel.SudokuWinnerViewModelFactory> {
  private final Provider<Context> contextProvider;

  public SudokuWinnerViewModel_SudokuWinnerViewModelFactory_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SudokuWinnerViewModel.SudokuWinnerViewModelFactory get() {
    // Which Context reaches the factory depends entirely on what the Provider supplies; nothing
    // here chooses or checks it.
    return newInstance(contextProvider.get());
  }

  public static SudokuWinnerViewModel_SudokuWinnerViewModelFactory_Factory create(
      Provider<Context> contextProvider) {
    return new SudokuWinnerViewModel_SudokuWinnerViewModelFactory_Factory(contextProvider);
  }

  public static SudokuWinnerViewModel.SudokuWinnerViewModelFactory newInstance(Context context) {
    return new SudokuWinnerViewModel.SudokuWinnerViewModelFactory(context);
  }
}
