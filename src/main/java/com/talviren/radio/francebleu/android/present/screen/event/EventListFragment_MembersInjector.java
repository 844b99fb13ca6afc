/*
 * Sets the navigator and viewModelFactory fields on an already created EventListFragment.
 * injectMembers pulls one value from each stored provider and routes it through the matching
 * static setter; the setters can also be called on their own with ready values, skipping the
 * providers.
 */
package com.talviren.radio.francebleu.android.present.screen.event;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.screen.event.EventListViewModel.EventListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<EventListViewModelFactory> viewModelFactoryProvider;

  public EventListFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<EventListViewModelFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EventListFragment> create(Provider<MainNavigator> navigatorProvider,
      Provider<EventListViewModelFactory> viewModelFactoryProvider) {
    return new EventListFragment_MembersInjector(navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // The navigator is read and assigned before the view model factory, and each provider is
    // queried anew every time a fragment is injected.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavigator(EventListFragment instance, MainNavigator navigator) {
    // Direct field assignment means the fragment field must not be private and has to stay
    // reachable from this package.
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(EventListFragment instance,
      EventListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
