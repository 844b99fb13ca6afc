/*
 * Gives a BoardingStationsActivity its view-model factory. injectMembers asks the stored Provider
 * for a factory and passes it to the static setter, which writes the activity's viewModelFactory
 * field directly.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.stations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardingStationsActivity_MembersInjector implements MembersInjector<BoardingStationsActivity> {
  private final Provider<BoardingStationsViewModel.BoardingStationsViewModelFactory> viewModelFactoryProvider;

  public BoardingStationsActivity_MembersInjector(
      Provider<BoardingStationsViewModel.BoardingStationsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoardingStationsActivity> create(
      Provider<BoardingStationsViewModel.BoardingStationsViewModelFactory> viewModelFactoryProvider) {
    return new BoardingStationsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoardingStationsActivity instance) {
    // Every injection calls get() again, so whether activities share one factory depends only on
    // the Provider handed to the constructor.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BoardingStationsActivity instance,
      BoardingStationsViewModel.BoardingStationsViewModelFactory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory must not be private and this class has
    // to stay in the activity's package.
    instance.viewModelFactory = viewModelFactory;
  }
}
