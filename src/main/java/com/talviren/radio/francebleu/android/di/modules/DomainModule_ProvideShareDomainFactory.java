/*
 * Supplies ShareDomain objects through Dagger's Factory interface by passing an ActualityDomain,
 * an AnalyticDomain and a DeviceDomain to DomainModule.provideShareDomain. The providers are held
 * unresolved, and get() resolves them in that order before delegating to the static helper, which
 * throws if the module returns null. DeviceDomain is itself built from a DeviceRepository by
 * DomainModule.provideDeviceDomain, so a ShareDomain depends on that repository indirectly.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;
import com.talviren.radio.francebleu.android.domain.share.ShareDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideShareDomainFactory implements Factory<ShareDomain> {
  private final DomainModule module;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<DeviceDomain> deviceDomainProvider;

  public DomainModule_ProvideShareDomainFactory(DomainModule module,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<DeviceDomain> deviceDomainProvider) {
    this.module = module;
    this.actualityDomainProvider = actualityDomainProvider;
    this.analyticDomainProvider = analyticDomainProvider;
    this.deviceDomainProvider = deviceDomainProvider;
  }

  @Override
  public ShareDomain get() {
    // Left-to-right evaluation resolves the actuality domain first and the device domain last; a
    // provider failure stops the later resolutions and the module call.
    return provideShareDomain(module, actualityDomainProvider.get(), analyticDomainProvider.get(), deviceDomainProvider.get());
  }

  public static DomainModule_ProvideShareDomainFactory create(DomainModule module,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<DeviceDomain> deviceDomainProvider) {
    return new DomainModule_ProvideShareDomainFactory(module, actualityDomainProvider, analyticDomainProvider, deviceDomainProvider);
  }

  /**
   * The three domain parameters are forwarded by position, so their order must stay in step with
   * both get() and DomainModule.provideShareDomain.
   */
  public static ShareDomain provideShareDomain(DomainModule instance,
      ActualityDomain actualityDomain, AnalyticDomain analyticDomain, DeviceDomain deviceDomain) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareDomain(actualityDomain, analyticDomain, deviceDomain));
  }
}
