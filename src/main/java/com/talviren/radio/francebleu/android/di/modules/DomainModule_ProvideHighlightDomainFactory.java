/*
 * Supplies HighlightDomain objects through Dagger's Factory interface by passing a
 * HighlightRepository to DomainModule.provideHighlightDomain. get() resolves the repository
 * provider on each call and delegates to the static helper, which throws on a null result. The
 * same repository type also feeds the folder use-case factory, so both may draw on one repository
 * if given the same provider.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain;
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHighlightDomainFactory implements Factory<HighlightDomain> {
  private final DomainModule module;

  private final Provider<HighlightRepository> highlightRepositoryProvider;

  public DomainModule_ProvideHighlightDomainFactory(DomainModule module,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    this.module = module;
    this.highlightRepositoryProvider = highlightRepositoryProvider;
  }

  @Override
  public HighlightDomain get() {
    // The repository is resolved every time; any sharing comes from the provider passed in, not
    // from this class.
    return provideHighlightDomain(module, highlightRepositoryProvider.get());
  }

  public static DomainModule_ProvideHighlightDomainFactory create(DomainModule module,
      Provider<HighlightRepository> highlightRepositoryProvider) {
    return new DomainModule_ProvideHighlightDomainFactory(module, highlightRepositoryProvider);
  }

  public static HighlightDomain provideHighlightDomain(DomainModule instance,
      HighlightRepository highlightRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightDomain(highlightRepository));
  }
}
