/*
 * Produces a ReplayFragment from BleuModule.provideReplayViewPagerFragment, which takes no inputs,
 * so the factory holds only the module.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideReplayViewPagerFragmentFactory implements Factory<ReplayFragment> {
  private final BleuModule module;

  public BleuModule_ProvideReplayViewPagerFragmentFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public ReplayFragment get() {
    return provideReplayViewPagerFragment(module);
  }

  public static BleuModule_ProvideReplayViewPagerFragmentFactory create(BleuModule module) {
    return new BleuModule_ProvideReplayViewPagerFragmentFactory(module);
  }

  public static ReplayFragment provideReplayViewPagerFragment(BleuModule instance) {
    // Returns whatever the module returns, with nothing stored here; a null return raises
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideReplayViewPagerFragment());
  }
}
