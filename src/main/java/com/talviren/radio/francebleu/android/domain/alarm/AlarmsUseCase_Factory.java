/*
 * Creates AlarmsUseCase objects from a DeviceDomain. The constructor stores the provider without
 * calling it. Each get() pulls one DeviceDomain and wraps it in a new use case through
 * newInstance.
 */
package com.talviren.radio.francebleu.android.domain.alarm;

import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmsUseCase_Factory implements Factory<AlarmsUseCase> {
  private final Provider<DeviceDomain> deviceDomainProvider;

  public AlarmsUseCase_Factory(Provider<DeviceDomain> deviceDomainProvider) {
    this.deviceDomainProvider = deviceDomainProvider;
  }

  @Override
  public AlarmsUseCase get() {
    // No instance is cached, so two get() calls yield two distinct AlarmsUseCase objects.
    return newInstance(deviceDomainProvider.get());
  }

  public static AlarmsUseCase_Factory create(Provider<DeviceDomain> deviceDomainProvider) {
    return new AlarmsUseCase_Factory(deviceDomainProvider);
  }

  public static AlarmsUseCase newInstance(DeviceDomain deviceDomain) {
    return new AlarmsUseCase(deviceDomain);
  }
}
