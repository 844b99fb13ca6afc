/*
 * Writes a BoardingDepartmentViewModelFactory into an existing BoardingDepartmentsActivity by
 * setting its viewModelFactory field. injectMembers asks the stored provider for a factory on each
 * call and delegates the assignment to the static injectViewModelFactory.
 */
package com.talviren.radio.francebleu.android.present.screen.onboarding.departments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardingDepartmentsActivity_MembersInjector implements MembersInjector<BoardingDepartmentsActivity> {
  private final Provider<BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory> viewModelFactoryProvider;

  public BoardingDepartmentsActivity_MembersInjector(
      Provider<BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoardingDepartmentsActivity> create(
      Provider<BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory> viewModelFactoryProvider) {
    return new BoardingDepartmentsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoardingDepartmentsActivity instance) {
    // Fetches the factory only when injection runs, not when the injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BoardingDepartmentsActivity instance,
      BoardingDepartmentViewModel.BoardingDepartmentViewModelFactory viewModelFactory) {
    // This is a direct field write from another class, so the field cannot be private. Any code in
    // the activity that reads it before injectMembers runs sees whatever value it held before.
    instance.viewModelFactory = viewModelFactory;
  }
}
