/*
 * Injects a MainNavigator and a ScreenDisplayBinding into a ForYouOnboardingFragment.
 * injectMembers pulls one value from each provider in turn and passes it to a static setter that
 * assigns the fragment field. The create method is a static shortcut to the constructor.
 */
package com.talviren.radio.francebleu.android.present.screen.home.regional;

import com.talviren.radio.francebleu.android.present.navigator.MainNavigator;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouOnboardingFragment_MembersInjector implements MembersInjector<ForYouOnboardingFragment> {
  private final Provider<MainNavigator> navigatorProvider;

  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  public ForYouOnboardingFragment_MembersInjector(Provider<MainNavigator> navigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    this.navigatorProvider = navigatorProvider;
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
  }

  public static MembersInjector<ForYouOnboardingFragment> create(
      Provider<MainNavigator> navigatorProvider,
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider) {
    return new ForYouOnboardingFragment_MembersInjector(navigatorProvider, screenDisplayBindingProvider);
  }

  @Override
  public void injectMembers(ForYouOnboardingFragment instance) {
    // Both providers are read on every call, so injecting the same fragment twice fetches values
    // again and overwrites the old ones.
    injectNavigator(instance, navigatorProvider.get());
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
  }

  public static void injectNavigator(ForYouOnboardingFragment instance, MainNavigator navigator) {
    // The static setter writes the field directly and checks nothing, so a null value is stored as
    // given.
    instance.navigator = navigator;
  }

  public static void injectScreenDisplayBinding(ForYouOnboardingFragment instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }
}
