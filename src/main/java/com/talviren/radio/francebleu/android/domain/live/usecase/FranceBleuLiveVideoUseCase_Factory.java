/*
 * Supplies FranceBleuLiveVideoUseCase objects. get() resolves a LiveNowRepository from the stored
 * provider and hands it to the constructor through newInstance. create() is the static entry that
 * wraps a provider into this factory.
 */
package com.talviren.radio.francebleu.android.domain.live.usecase;

import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FranceBleuLiveVideoUseCase_Factory implements Factory<FranceBleuLiveVideoUseCase> {
  private final Provider<LiveNowRepository> liveNowRepositoryProvider;

  public FranceBleuLiveVideoUseCase_Factory(
      Provider<LiveNowRepository> liveNowRepositoryProvider) {
    this.liveNowRepositoryProvider = liveNowRepositoryProvider;
  }

  @Override
  public FranceBleuLiveVideoUseCase get() {
    return newInstance(liveNowRepositoryProvider.get());
  }

  public static FranceBleuLiveVideoUseCase_Factory create(
      Provider<LiveNowRepository> liveNowRepositoryProvider) {
    return new FranceBleuLiveVideoUseCase_Factory(liveNowRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so it skips the provider entirely.
   */
  public static FranceBleuLiveVideoUseCase newInstance(LiveNowRepository liveNowRepository) {
    return new FranceBleuLiveVideoUseCase(liveNowRepository);
  }
}
