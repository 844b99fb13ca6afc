/*
 * Builds InitLiveMetadataUseCase from a LiveMetadataDomain obtained through a provider. get()
 * resolves the domain on every call, and newInstance makes the constructor call, so injected and
 * direct creation follow the same path.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase;

import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitLiveMetadataUseCase_Factory implements Factory<InitLiveMetadataUseCase> {
  private final Provider<LiveMetadataDomain> liveDomainProvider;

  public InitLiveMetadataUseCase_Factory(Provider<LiveMetadataDomain> liveDomainProvider) {
    this.liveDomainProvider = liveDomainProvider;
  }

  @Override
  public InitLiveMetadataUseCase get() {
    return newInstance(liveDomainProvider.get());
  }

  public static InitLiveMetadataUseCase_Factory create(
      Provider<LiveMetadataDomain> liveDomainProvider) {
    return new InitLiveMetadataUseCase_Factory(liveDomainProvider);
  }

  /**
   * Builds the use case directly from a given domain, with no provider lookup.
   */
  public static InitLiveMetadataUseCase newInstance(LiveMetadataDomain liveDomain) {
    return new InitLiveMetadataUseCase(liveDomain);
  }
}
