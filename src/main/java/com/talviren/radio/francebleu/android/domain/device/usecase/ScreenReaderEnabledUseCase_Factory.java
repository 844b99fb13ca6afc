/*
 * Supplies ScreenReaderEnabledUseCase objects to Dagger's object graph. get() pulls a DeviceDomain
 * from the stored provider and passes it to newInstance, which calls the constructor, so each call
 * yields a new use case.
 */
package com.talviren.radio.francebleu.android.domain.device.usecase;

import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenReaderEnabledUseCase_Factory implements Factory<ScreenReaderEnabledUseCase> {
  private final Provider<DeviceDomain> deviceDomainProvider;

  public ScreenReaderEnabledUseCase_Factory(Provider<DeviceDomain> deviceDomainProvider) {
    this.deviceDomainProvider = deviceDomainProvider;
  }

  @Override
  public ScreenReaderEnabledUseCase get() {
    // The DeviceDomain is fetched here, when an instance is requested, not when the factory is
    // built.
    return newInstance(deviceDomainProvider.get());
  }

  public static ScreenReaderEnabledUseCase_Factory create(
      Provider<DeviceDomain> deviceDomainProvider) {
    return new ScreenReaderEnabledUseCase_Factory(deviceDomainProvider);
  }

  public static ScreenReaderEnabledUseCase newInstance(DeviceDomain deviceDomain) {
    return new ScreenReaderEnabledUseCase(deviceDomain);
  }
}
