/*
 * Produces StopLiveMetadataWorkUseCase objects wired to a LiveMetadataDomain. The provider given
 * to create() or to the constructor is resolved inside get(), and newInstance does the actual
 * construction.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase;

import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopLiveMetadataWorkUseCase_Factory implements Factory<StopLiveMetadataWorkUseCase> {
  private final Provider<LiveMetadataDomain> liveDomainProvider;

  public StopLiveMetadataWorkUseCase_Factory(Provider<LiveMetadataDomain> liveDomainProvider) {
    this.liveDomainProvider = liveDomainProvider;
  }

  @Override
  public StopLiveMetadataWorkUseCase get() {
    // Each call makes one provider lookup and builds one new use case; this factory caches
    // nothing.
    return newInstance(liveDomainProvider.get());
  }

  public static StopLiveMetadataWorkUseCase_Factory create(
      Provider<LiveMetadataDomain> liveDomainProvider) {
    return new StopLiveMetadataWorkUseCase_Factory(liveDomainProvider);
  }

  public static StopLiveMetadataWorkUseCase newInstance(LiveMetadataDomain liveDomain) {
    return new StopLiveMetadataWorkUseCase(liveDomain);
  }
}
