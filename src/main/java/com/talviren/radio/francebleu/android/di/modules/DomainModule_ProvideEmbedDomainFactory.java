/*
 * Supplies EmbedDomain objects through Dagger's Factory interface by passing an EmbedRepository to
 * DomainModule.provideEmbedDomain. get() resolves the repository provider and delegates to the
 * static helper, which throws if the module returns null. The resulting EmbedDomain is one of the
 * inputs the player-domain factory asks for.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.embed.EmbedDomain;
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideEmbedDomainFactory implements Factory<EmbedDomain> {
  private final DomainModule module;

  private final Provider<EmbedRepository> embedRepositoryProvider;

  public DomainModule_ProvideEmbedDomainFactory(DomainModule module,
      Provider<EmbedRepository> embedRepositoryProvider) {
    this.module = module;
    this.embedRepositoryProvider = embedRepositoryProvider;
  }

  @Override
  public EmbedDomain get() {
    // No caching happens here; each call resolves the repository and invokes the module method
    // again.
    return provideEmbedDomain(module, embedRepositoryProvider.get());
  }

  public static DomainModule_ProvideEmbedDomainFactory create(DomainModule module,
      Provider<EmbedRepository> embedRepositoryProvider) {
    return new DomainModule_ProvideEmbedDomainFactory(module, embedRepositoryProvider);
  }

  public static EmbedDomain provideEmbedDomain(DomainModule instance,
      EmbedRepository embedRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmbedDomain(embedRepository));
  }
}
