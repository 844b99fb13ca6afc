package com.talviren.radio.francebleu.android.domain.analytic.usecase;

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPushNotificationOptInUseCase_Factory implements Factory<TrackPushNotificationOptInUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  public TrackPushNotificationOptInUseCase_Factory(Provider<AnalyticDomain> analyticDomainProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
  }

  @Override
  public TrackPushNotificationOptInUseCase get() {
    // Each call resolves the AnalyticDomain provider and constructs a new
    // TrackPushNotificationOptInUseCase. No instance is reused between calls.
    return newInstance(analyticDomainProvider.get());
  }

  public static TrackPushNotificationOptInUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider) {
    return new TrackPushNotificationOptInUseCase_Factory(analyticDomainProvider);
  }

  /**
   * Builds the use case directly for callers that already hold an AnalyticDomain.
   */
  public static TrackPushNotificationOptInUseCase newInstance(AnalyticDomain analyticDomain) {
    return new TrackPushNotificationOptInUseCase(analyticDomain);
  }
}
