/*
 * Fills an AlarmsActivity's viewModelFactory field with a factory obtained from a Dagger provider.
 * The instance method injectMembers pulls one value from the provider and passes it to the static
 * injectViewModelFactory, which can also be called directly with an existing factory.
 */
package com.talviren.radio.francebleu.android.present.screen.alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmsActivity_MembersInjector implements MembersInjector<AlarmsActivity> {
  private final Provider<AlarmsViewModel.AlarmsViewModelFactory> viewModelFactoryProvider;

  public AlarmsActivity_MembersInjector(
      Provider<AlarmsViewModel.AlarmsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlarmsActivity> create(
      Provider<AlarmsViewModel.AlarmsViewModelFactory> viewModelFactoryProvider) {
    return new AlarmsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlarmsActivity instance) {
    // The provider is queried on every injectMembers call, not when this injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      AlarmsActivity instance,
      AlarmsViewModel.AlarmsViewModelFactory viewModelFactory) {
    // Writing the field directly only compiles because AlarmsActivity keeps viewModelFactory
    // visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
