/*
 * Supplies DeviceDomain objects through Dagger's Factory interface by passing a DeviceRepository
 * to DomainModule.provideDeviceDomain. The repository provider is held unresolved until get(),
 * which fetches a repository and delegates to the static helper that throws on a null result.
 * DeviceDomain is itself an input of the share-domain factory.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceDomainFactory implements Factory<DeviceDomain> {
  private final DomainModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DomainModule_ProvideDeviceDomainFactory(DomainModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DeviceDomain get() {
    // The repository is fetched on every call, so whether instances are shared depends on the
    // provider given here, not on this class.
    return provideDeviceDomain(module, deviceRepositoryProvider.get());
  }

  public static DomainModule_ProvideDeviceDomainFactory create(DomainModule module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DomainModule_ProvideDeviceDomainFactory(module, deviceRepositoryProvider);
  }

  public static DeviceDomain provideDeviceDomain(DomainModule instance,
      DeviceRepository deviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceDomain(deviceRepository));
  }
}
