/*
 * Sets the single injected dependency of ProgramGridViewPagerFragment, its
 * ProgramGridViewPagerViewModelFactory. It resolves a held provider when injectMembers runs and
 * writes the result into the fragment's package-visible factory field.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ProgramGridViewPagerFragment}.
 */
public final class ProgramGridViewPagerFragment_MembersInjector implements MembersInjector<ProgramGridViewPagerFragment> {
  private final Provider<ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory> factoryProvider;

  public ProgramGridViewPagerFragment_MembersInjector(
      Provider<ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProgramGridViewPagerFragment> create(
      Provider<ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory> factoryProvider) {
    return new ProgramGridViewPagerFragment_MembersInjector(factoryProvider);
  }

  /**
   * The provider is queried once per call, so injecting two fragments performs two lookups;
   * whether they share one factory depends on the provider's binding.
   */
  @Override
  public void injectMembers(ProgramGridViewPagerFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Injects the factory field of the receiver.
   */
  public static void injectFactory(ProgramGridViewPagerFragment instance,
      ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory factory) {
    instance.factory = factory;
  }
}
