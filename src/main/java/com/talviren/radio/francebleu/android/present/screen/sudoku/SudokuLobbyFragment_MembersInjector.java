/*
 * Fills two fields of a SudokuLobbyFragment: navigator with a MainNavigator and viewModelFactory
 * with a SudokuLobbyViewModel.SudokuLobbyViewModelFactory. Both Providers are held from
 * construction. Each injectMembers call draws one value from each Provider and routes it through
 * the matching static setter. A caller can use the static setters to assign either field on its
 * own.
 */
package com.talviren.radio.francebleu.android.present.screen.sudoku;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.screen.sudoku.viewmodel.SudokuLobbyViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SudokuLobbyFragment_MembersInjector implements MembersInjector<SudokuLobbyFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<SudokuLobbyViewModel.SudokuLobbyViewModelFactory> viewModelFactoryProvider;

  public SudokuLobbyFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<SudokuLobbyViewModel.SudokuLobbyViewModelFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SudokuLobbyFragment> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<SudokuLobbyViewModel.SudokuLobbyViewModelFactory> viewModelFactoryProvider) {
    return new SudokuLobbyFragment_MembersInjector(navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SudokuLobbyFragment instance) {
    // The navigator is set before the factory. The two assignments are independent, so the order
    // only decides which Provider is asked first and which field is left unset if that first
    // Provider throws.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigator(SudokuLobbyFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(SudokuLobbyFragment instance,
      SudokuLobbyViewModel.SudokuLobbyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
