/*
 * Fills the standbyViewModelFactory field of a StandbyActivity with a value taken from a Provider.
 * The instance form keeps the Provider and asks it for a value on each injectMembers call. The
 * static injectStandbyViewModelFactory lets a caller set the field directly with a value it
 * already has.
 */
package com.talviren.radio.francebleu.android.present.screen.standby;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandbyActivity_MembersInjector implements MembersInjector<StandbyActivity> {
  private final Provider<StandbyViewModel.StandbyViewModelFactory> standbyViewModelFactoryProvider;

  public StandbyActivity_MembersInjector(
      Provider<StandbyViewModel.StandbyViewModelFactory> standbyViewModelFactoryProvider) {
    this.standbyViewModelFactoryProvider = standbyViewModelFactoryProvider;
  }

  public static MembersInjector<StandbyActivity> create(
      Provider<StandbyViewModel.StandbyViewModelFactory> standbyViewModelFactoryProvider) {
    return new StandbyActivity_MembersInjector(standbyViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StandbyActivity instance) {
    injectStandbyViewModelFactory(instance, standbyViewModelFactoryProvider.get());
  }

  public static void injectStandbyViewModelFactory(StandbyActivity instance,
      StandbyViewModel.StandbyViewModelFactory standbyViewModelFactory) {
    // The field is written directly from another class, so it cannot be private; it stays unset
    // until a caller runs this after the activity exists.
    instance.standbyViewModelFactory = standbyViewModelFactory;
  }
}
