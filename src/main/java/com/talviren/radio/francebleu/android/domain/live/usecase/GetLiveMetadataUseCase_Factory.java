/*
 * Creates GetLiveMetadataUseCase with a LiveNowRepository: create() stores the provider, and each
 * get() resolves the repository and passes construction to newInstance.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase;

import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLiveMetadataUseCase_Factory implements Factory<GetLiveMetadataUseCase> {
  /**
   * Kept as a provider rather than a repository, so nothing is resolved until get() runs.
   */
  private final Provider<LiveNowRepository> liveNowRepositoryProvider;

  public GetLiveMetadataUseCase_Factory(Provider<LiveNowRepository> liveNowRepositoryProvider) {
    this.liveNowRepositoryProvider = liveNowRepositoryProvider;
  }

  @Override
  public GetLiveMetadataUseCase get() {
    // Each call builds a fresh use case, and whatever the provider returns, null included, is
    // passed on unchecked.
    return newInstance(liveNowRepositoryProvider.get());
  }

  public static GetLiveMetadataUseCase_Factory create(
      Provider<LiveNowRepository> liveNowRepositoryProvider) {
    return new GetLiveMetadataUseCase_Factory(liveNowRepositoryProvider);
  }

  public static GetLiveMetadataUseCase newInstance(LiveNowRepository liveNowRepository) {
    return new GetLiveMetadataUseCase(liveNowRepository);
  }
}
