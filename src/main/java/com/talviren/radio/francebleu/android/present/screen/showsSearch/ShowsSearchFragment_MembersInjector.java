/*
 * Sets the view-model factory, the MainNavigator and the ScreenDisplayBinding on a
 * ShowsSearchFragment. injectMembers asks each stored provider for a value, in that order, and
 * assigns it directly to the fragment's field. The three static inject methods are the single
 * assignments it uses, and they can be called alone with prepared values.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsSearchFragment_MembersInjector implements MembersInjector<ShowsSearchFragment> {
  /**
   * The type is ShowsSearchViewModel.ShowsViewModelFactory. Its nested class name does not repeat
   * "Search".
   */
  private final Provider<ShowsSearchViewModel.ShowsViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public ShowsSearchFragment_MembersInjector(
      Provider<ShowsSearchViewModel.ShowsViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  public static MembersInjector<ShowsSearchFragment> create(
      Provider<ShowsSearchViewModel.ShowsViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new ShowsSearchFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider, screenDisplayBindingProvider);
  }

  @Override
  public void injectMembers(ShowsSearchFragment instance) {
    // Providers are queried on every injection, not cached here. An exception from one provider
    // leaves the later fields unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
  }

  public static void injectViewModelFactory(ShowsSearchFragment instance,
      ShowsSearchViewModel.ShowsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the navigator with no check, so a null from the provider is stored as is.
   */
  public static void injectNavigator(ShowsSearchFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Same direct write as the others. The fragment field must not be private for this class to
   * reach it.
   */
  public static void injectScreenDisplayBinding(ShowsSearchFragment instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }
}
