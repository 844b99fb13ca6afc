/*
 * Creates HomeLiveNowUseCase for Dagger. It holds providers for GetSpecialTagsUseCase and
 * HighlightRepository, set once at construction or through create(). Each get() resolves the
 * special tags use case first, then the highlight repository, and passes both to newInstance,
 * which runs the constructor with that argument order.
 */
package com.talviren.radio.francebleu.android.domain.highlight.usecase;

import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLiveNowUseCase_Factory implements Factory<HomeLiveNowUseCase> {
  private final Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider;

  private final Provider<HighlightRepository> highlightRepositoryProvider;

  public HomeLiveNowUseCase_Factory(Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    this.getSpecialTagsUseCaseProvider = getSpecialTagsUseCaseProvider;
    this.highlightRepositoryProvider = highlightRepositoryProvider;
  }

  @Override
  public HomeLiveNowUseCase get() {
    // Providers are read at call time, so each call produces a new use case from whatever the
    // providers return at that moment.
    return newInstance(getSpecialTagsUseCaseProvider.get(), highlightRepositoryProvider.get());
  }

  public static HomeLiveNowUseCase_Factory create(
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    return new HomeLiveNowUseCase_Factory(getSpecialTagsUseCaseProvider, highlightRepositoryProvider);
  }

  /**
   * Builds the use case directly from objects the caller already holds, without a factory.
   */
  public static HomeLiveNowUseCase newInstance(GetSpecialTagsUseCase getSpecialTagsUseCase,
      HighlightRepository highlightRepository) {
    return new HomeLiveNowUseCase(getSpecialTagsUseCase, highlightRepository);
  }
}
