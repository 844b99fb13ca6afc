package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPushNotificationOptInUseCase_Factory implements Factory<TrackPushNotificationOptInUseCase> {
  private final Provider<AnalyticRepository> analyticRepositoryProvider;

  public TrackPushNotificationOptInUseCase_Factory(Provider<AnalyticRepository> analyticRepositoryProvider) {
    this.analyticRepositoryProvider = analyticRepositoryProvider;
  }

  @Override
  public TrackPushNotificationOptInUseCase get() {
    // Each call resolves the AnalyticRepository provider and constructs a new
    // TrackPushNotificationOptInUseCase. No instance is reused between calls.
    return newInstance(analyticRepositoryProvider.get());
  }

  public static TrackPushNotificationOptInUseCase_Factory create(
      Provider<AnalyticRepository> analyticRepositoryProvider) {
    return new TrackPushNotificationOptInUseCase_Factory(analyticRepositoryProvider);
  }

  /**
   * Builds the use case directly for callers that already hold an AnalyticRepository.
   */
  public static TrackPushNotificationOptInUseCase newInstance(AnalyticRepository analyticRepository) {
    return new TrackPushNotificationOptInUseCase(analyticRepository);
  }
}
