/*
 * Fills the viewModelFactory and navigator fields of an existing FavoritesFragment. injectMembers
 * asks each stored provider for a value and hands it to the matching static setter, which assigns
 * the field directly and can also be used alone with ready values.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesViewModel.FavoritesViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainNavigator> navigatorProvider;

  public FavoritesFragment_MembersInjector(
      Provider<FavoritesViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> navigatorProvider) {
    return new FavoritesFragment_MembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The view model factory is resolved and assigned before the navigator; both providers are
    // queried on every injection, so nothing is shared between fragments unless the providers
    // themselves share it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      FavoritesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(FavoritesFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }
}
