/*
 * Sets two fields on a PodcastsListFragment: the podcasts view-model factory and the main
 * navigator. injectMembers takes one value from each provider and writes the factory first, then
 * the navigator. The two static helpers write each field directly and can also be called on their
 * own.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastsListFragment_MembersInjector implements MembersInjector<PodcastsListFragment> {
  private final Provider<PodcastsListViewModel.PodcastsListViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public PodcastsListFragment_MembersInjector(
      Provider<PodcastsListViewModel.PodcastsListViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PodcastsListFragment> create(
      Provider<PodcastsListViewModel.PodcastsListViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new PodcastsListFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PodcastsListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The order matters only if the providers have side effects. The two fields do not depend on
    // each other here.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelFactory(PodcastsListFragment instance,
      PodcastsListViewModel.PodcastsListViewModelFactory viewModelFactory) {
    // Direct field write with no null check. The field cannot be private for this to compile from
    // another class.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(PodcastsListFragment instance, MainNavigator navigator) {
    // The navigator is stored the same way: no check, and any earlier value is overwritten.
    instance.navigator = navigator;
  }
}
