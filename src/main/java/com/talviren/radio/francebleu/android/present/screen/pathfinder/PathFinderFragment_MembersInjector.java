/*
 * Sets the view-model factory field of a PathFinderFragment. injectMembers takes a fresh value
 * from the provider on each call and passes it to the static injectViewModelFactory, which writes
 * the field directly; the field therefore cannot be private.
 */
package com.talviren.radio.francebleu.android.present.screen.pathfinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PathFinderFragment_MembersInjector implements MembersInjector<PathFinderFragment> {
  private final Provider<PathFinderViewModel.PathFinderViewModelFactory> viewModelFactoryProvider;

  public PathFinderFragment_MembersInjector(
      Provider<PathFinderViewModel.PathFinderViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PathFinderFragment> create(
      Provider<PathFinderViewModel.PathFinderViewModelFactory> viewModelFactoryProvider) {
    return new PathFinderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PathFinderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PathFinderFragment instance,
      PathFinderViewModel.PathFinderViewModelFactory viewModelFactory) {
    // Plain assignment with no null check, so whatever the provider returned, null included, is
    // stored and any earlier value is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
