/*
 * Sets the two fields an AccessibilityActivity needs once it has been created: a screen display
 * binding and the factory for its view model. injectMembers reads each provider once and routes
 * the values through the static setters. The setters write the fields straight, so those fields
 * must stay visible to this package.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.accessibility;

import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessibilityActivity_MembersInjector implements MembersInjector<AccessibilityActivity> {
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<AccessibilityViewModel.AccessibilityViewModelFactory> factoryProvider;

  public AccessibilityActivity_MembersInjector(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<AccessibilityViewModel.AccessibilityViewModelFactory> factoryProvider) {
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AccessibilityActivity> create(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<AccessibilityViewModel.AccessibilityViewModelFactory> factoryProvider) {
    return new AccessibilityActivity_MembersInjector(screenDisplayBindingProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AccessibilityActivity instance) {
    // The binding is written first, then the factory. Each setter only assigns its own field.
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectScreenDisplayBinding(AccessibilityActivity instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }

  public static void injectFactory(AccessibilityActivity instance, AccessibilityViewModel.AccessibilityViewModelFactory factory) {
    instance.factory = factory;
  }
}
