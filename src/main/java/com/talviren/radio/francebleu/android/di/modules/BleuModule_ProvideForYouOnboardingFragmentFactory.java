/*
 * Gives the Dagger graph a ForYouOnboardingFragment obtained from
 * BleuModule.provideForYouOnboardingFragment, which takes no inputs. get() holds no state and
 * calls the module every time, so each request gets whatever the module returns then. A null
 * return raises NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideForYouOnboardingFragmentFactory implements Factory<ForYouOnboardingFragment> {
  private final BleuModule module;

  public BleuModule_ProvideForYouOnboardingFragmentFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public ForYouOnboardingFragment get() {
    return provideForYouOnboardingFragment(module);
  }

  public static BleuModule_ProvideForYouOnboardingFragmentFactory create(BleuModule module) {
    return new BleuModule_ProvideForYouOnboardingFragmentFactory(module);
  }

  public static ForYouOnboardingFragment provideForYouOnboardingFragment(BleuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideForYouOnboardingFragment());
  }
}
