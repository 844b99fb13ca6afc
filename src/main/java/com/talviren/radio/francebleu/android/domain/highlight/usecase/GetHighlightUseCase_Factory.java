/*
 * Supplies GetHighlightUseCase to Dagger from a HighlightDomain provider and a
 * GetSpecialTagsUseCase provider. The public constructor and the static create() both just store
 * the two providers. get() resolves them, highlight domain first, and hands the pair to
 * newInstance, which calls the use case constructor.
 */
package com.talviren.radio.francebleu.android.domain.highlight.usecase;

import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain;
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHighlightUseCase_Factory implements Factory<GetHighlightUseCase> {
  private final Provider<HighlightDomain> highlightDomainProvider;

  private final Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider;

  public GetHighlightUseCase_Factory(Provider<HighlightDomain> highlightDomainProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider) {
    this.highlightDomainProvider = highlightDomainProvider;
    this.getSpecialTagsUseCaseProvider = getSpecialTagsUseCaseProvider;
  }

  @Override
  public GetHighlightUseCase get() {
    // A new GetHighlightUseCase is built on every call; nothing is kept between calls.
    return newInstance(highlightDomainProvider.get(), getSpecialTagsUseCaseProvider.get());
  }

  public static GetHighlightUseCase_Factory create(
      Provider<HighlightDomain> highlightDomainProvider,
      Provider<GetSpecialTagsUseCase> getSpecialTagsUseCaseProvider) {
    return new GetHighlightUseCase_Factory(highlightDomainProvider, getSpecialTagsUseCaseProvider);
  }

  /**
   * Argument order mirrors the constructor: highlight domain first, then the special tags use
   * case.
   */
  public static GetHighlightUseCase newInstance(HighlightDomain highlightDomain,
      GetSpecialTagsUseCase getSpecialTagsUseCase) {
    return new GetHighlightUseCase(highlightDomain, getSpecialTagsUseCase);
  }
}
