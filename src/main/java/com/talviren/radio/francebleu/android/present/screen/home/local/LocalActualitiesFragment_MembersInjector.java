/*
 * Fills the dependency fields of a LocalActualitiesFragment after the fragment exists, following
 * Dagger's MembersInjector contract. Three providers are held from construction, and injectMembers
 * asks each one for a value and hands it to a static setter that writes the fragment's field
 * directly. The static setters can also be called on their own with ready values, so injection
 * does not need an instance of this class.
 */
package com.talviren.radio.francebleu.android.present.screen.home.local;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalActualitiesFragment_MembersInjector implements MembersInjector<LocalActualitiesFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<LocalActualitiesViewModel.LocalActualitiesViewModelFactory> localActualitiesViewModelFactoryProvider;

  /**
   * A second MainNavigator provider, kept apart from navigatorProvider. The two fields receive the
   * same object only if the binding behind them returns one shared instance.
   */
  private final Provider<MainNavigator> mainNavigatorProvider;

  public LocalActualitiesFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<LocalActualitiesViewModel.LocalActualitiesViewModelFactory> localActualitiesViewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.localActualitiesViewModelFactoryProvider = localActualitiesViewModelFactoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<LocalActualitiesFragment> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<LocalActualitiesViewModel.LocalActualitiesViewModelFactory> localActualitiesViewModelFactoryProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new LocalActualitiesFragment_MembersInjector(navigatorProvider, localActualitiesViewModelFactoryProvider, mainNavigatorProvider);
  }

  @Override
  public void injectMembers(LocalActualitiesFragment instance) {
    // Providers are asked in field order on every call. If one get() throws, the fields set before
    // it stay set and the later ones are left untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectLocalActualitiesViewModelFactory(instance, localActualitiesViewModelFactoryProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectNavigator(LocalActualitiesFragment instance, MainNavigator navigator) {
    // The fragment field is written directly, so the target fields must not be private and must
    // stay in this package.
    instance.navigator = navigator;
  }

  public static void injectLocalActualitiesViewModelFactory(LocalActualitiesFragment instance,
      LocalActualitiesViewModel.LocalActualitiesViewModelFactory localActualitiesViewModelFactory) {
    instance.localActualitiesViewModelFactory = localActualitiesViewModelFactory;
  }

  public static void injectMainNavigator(LocalActualitiesFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
