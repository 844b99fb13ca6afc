/*
 * Fills the screenDisplayBinding field of a SettingsActivity that already exists. injectMembers
 * asks the provider for a binding and passes it to the static setter, which callers can also use
 * directly with a value they already hold.
 */
package com.talviren.radio.francebleu.android.present.screen.settings;

import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public SettingsActivity_MembersInjector(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new SettingsActivity_MembersInjector(screenDisplayBindingProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A value is fetched from the provider on every call, and the setter overwrites the field, so
    // injecting twice replaces the earlier binding.
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
  }

  public static void injectScreenDisplayBinding(SettingsActivity instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }
}
