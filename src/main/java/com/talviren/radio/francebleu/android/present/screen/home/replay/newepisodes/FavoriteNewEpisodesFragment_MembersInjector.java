/*
 * Sets the view-model factory and navigator fields of a FavoriteNewEpisodesFragment from two
 * providers. Each injectMembers call fetches one value from each provider and writes it into the
 * fragment through the static inject methods. Other injection code can also call those methods
 * directly with values it already has.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteNewEpisodesFragment_MembersInjector implements MembersInjector<FavoriteNewEpisodesFragment> {
  private final Provider<FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory> viewModelFactoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public FavoriteNewEpisodesFragment_MembersInjector(
      Provider<FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<FavoriteNewEpisodesFragment> create(
      Provider<FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory> viewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new FavoriteNewEpisodesFragment_MembersInjector(viewModelFactoryProvider, mainNavigatorProvider);
  }

  @Override
  public void injectMembers(FavoriteNewEpisodesFragment instance) {
    // Values come from the providers when injection runs, not when this injector is built, so
    // every injectMembers call asks both providers again. The view-model factory is set before the
    // navigator.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectViewModelFactory(FavoriteNewEpisodesFragment instance,
      FavoriteNewEpisodesViewModel.FavoriteNewEpisodesViewModelFactory viewModelFactory) {
    // This writes the field directly, so the fragment's field must be visible in this package
    // rather than private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMainNavigator(FavoriteNewEpisodesFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
