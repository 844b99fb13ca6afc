/*
 * Builds RemoteConfigUseCase objects by constructor injection. The factory stores a Provider of
 * RemoteConfigRepository, and each get() takes a repository from it and passes that to the
 * constructor through newInstance, so the use case has its repository from construction onward.
 */
package com.talviren.radio.francebleu.android.domain.remoteconfig.usecase;

import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigUseCase_Factory implements Factory<RemoteConfigUseCase> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RemoteConfigUseCase_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public RemoteConfigUseCase get() {
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static RemoteConfigUseCase_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RemoteConfigUseCase_Factory(remoteConfigRepositoryProvider);
  }

  /**
   * The static method lets callers that already hold a RemoteConfigRepository create the use case
   * without a provider, for example when wiring objects by hand.
   */
  public static RemoteConfigUseCase newInstance(RemoteConfigRepository remoteConfigRepository) {
    return new RemoteConfigUseCase(remoteConfigRepository);
  }
}
