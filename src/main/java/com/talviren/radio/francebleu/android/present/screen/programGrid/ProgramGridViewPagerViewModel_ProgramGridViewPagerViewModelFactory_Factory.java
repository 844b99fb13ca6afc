/*
 * Produces ProgramGridViewPagerViewModelFactory objects by resolving a Context and a
 * GetProgramGridViewPagerUseCase from its providers and passing both to the factory's constructor.
 * get delegates to newInstance, which can also be called directly with ready values.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.program.GetProgramGridViewPagerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for
 * {@link ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory}.
 */
public final class ProgramGridViewPagerViewModel_ProgramGridViewPagerViewModelFactory_Factory implements Factory<ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a provider, so the use case is obtained when get runs rather than when this object is
   * built.
   */
  private final Provider<GetProgramGridViewPagerUseCase> getProgramGridViewPagerUseCaseProvider;

  public ProgramGridViewPagerViewModel_ProgramGridViewPagerViewModelFactory_Factory(
      Provider<Context> contextProvider,
      Provider<GetProgramGridViewPagerUseCase> getProgramGridViewPagerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getProgramGridViewPagerUseCaseProvider = getProgramGridViewPagerUseCaseProvider;
  }

  /**
   * Each call resolves both providers and builds a new factory object; no result is kept between
   * calls.
   */
  @Override
  public ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory get() {
    return newInstance(contextProvider.get(), getProgramGridViewPagerUseCaseProvider.get());
  }

  public static ProgramGridViewPagerViewModel_ProgramGridViewPagerViewModelFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<GetProgramGridViewPagerUseCase> getProgramGridViewPagerUseCaseProvider) {
    return new ProgramGridViewPagerViewModel_ProgramGridViewPagerViewModelFactory_Factory(contextProvider, getProgramGridViewPagerUseCaseProvider);
  }

  /**
   * The Context comes first, matching the constructor's order; neither argument is checked for
   * null.
   */
  public static ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory newInstance(
      Context context, GetProgramGridViewPagerUseCase getProgramGridViewPagerUseCase) {
    return new ProgramGridViewPagerViewModel.ProgramGridViewPagerViewModelFactory(context, getProgramGridViewPagerUseCase);
  }
}
