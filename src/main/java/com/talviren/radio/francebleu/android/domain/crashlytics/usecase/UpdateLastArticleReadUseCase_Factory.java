/*
 * Builds UpdateLastArticleReadUseCase objects for Dagger. create stores a CrashlyticsRepository
 * provider, and get() resolves it and passes the result to newInstance. Each get() returns a new
 * use case.
 */
package com.talviren.radio.francebleu.android.domain.crashlytics.usecase;

import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLastArticleReadUseCase_Factory implements Factory<UpdateLastArticleReadUseCase> {
  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  /**
   * Only stores the provider; no repository is resolved until get() runs.
   */
  public UpdateLastArticleReadUseCase_Factory(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public UpdateLastArticleReadUseCase get() {
    return newInstance(crashlyticsRepositoryProvider.get());
  }

  public static UpdateLastArticleReadUseCase_Factory create(
      Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new UpdateLastArticleReadUseCase_Factory(crashlyticsRepositoryProvider);
  }

  /**
   * Used by get(). It can also be called directly with a repository the caller already holds.
   */
  public static UpdateLastArticleReadUseCase newInstance(
      CrashlyticsRepository crashlyticsRepository) {
    return new UpdateLastArticleReadUseCase(crashlyticsRepository);
  }
}
