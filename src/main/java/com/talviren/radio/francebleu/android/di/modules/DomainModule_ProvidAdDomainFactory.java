/*
 * Assembles an AdDomain from five dependencies, each held as a Provider and resolved only when
 * get() runs. The resolved values are passed in a fixed order to DomainModule.providAdDomain
 * through the static helper, which also rejects a null result. The constructor, create, get and
 * providAdDomain all use that same parameter order. Adding or removing a dependency therefore
 * means changing all four together, plus the field list.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.ads.AdConfig;
import com.talviren.radio.francebleu.android.domain.ads.AdDomain;
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository;
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase;
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidAdDomainFactory implements Factory<AdDomain> {
  private final DomainModule module;

  /**
   * This provider and the four below it are only stored here; none is called at construction, so
   * building the factory creates none of the ad collaborators.
   */
  private final Provider<AdConfig> adConfigProvider;

  private final Provider<AppLaunchRepository> appLaunchRepositoryProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<DeviceDomain> deviceDomainProvider;

  private final Provider<CrashlyticsAdsDisplayedUseCase> crashlyticsAdsDisplayedUseCaseProvider;

  public DomainModule_ProvidAdDomainFactory(DomainModule module,
      Provider<AdConfig> adConfigProvider,
      Provider<AppLaunchRepository> appLaunchRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DeviceDomain> deviceDomainProvider,
      Provider<CrashlyticsAdsDisplayedUseCase> crashlyticsAdsDisplayedUseCaseProvider) {
    this.module = module;
    this.adConfigProvider = adConfigProvider;
    this.appLaunchRepositoryProvider = appLaunchRepositoryProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.deviceDomainProvider = deviceDomainProvider;
    this.crashlyticsAdsDisplayedUseCaseProvider = crashlyticsAdsDisplayedUseCaseProvider;
  }

  @Override
  public AdDomain get() {
    // Providers are queried left to right: ad config, launch repository, remote config, device,
    // then the crashlytics use case. If one throws, the later ones are never resolved and the
    // module is not called.
    return providAdDomain(module, adConfigProvider.get(), appLaunchRepositoryProvider.get(), remoteConfigUseCaseProvider.get(), deviceDomainProvider.get(), crashlyticsAdsDisplayedUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the same providers in the same order as the constructor and
   * simply wraps them in a new factory.
   */
  public static DomainModule_ProvidAdDomainFactory create(DomainModule module,
      Provider<AdConfig> adConfigProvider,
      Provider<AppLaunchRepository> appLaunchRepositoryProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<DeviceDomain> deviceDomainProvider,
      Provider<CrashlyticsAdsDisplayedUseCase> crashlyticsAdsDisplayedUseCaseProvider) {
    return new DomainModule_ProvidAdDomainFactory(module, adConfigProvider, appLaunchRepositoryProvider, remoteConfigUseCaseProvider, deviceDomainProvider, crashlyticsAdsDisplayedUseCaseProvider);
  }

  /**
   * For callers that already hold all five values; it skips the providers and calls the module
   * method directly.
   */
  public static AdDomain providAdDomain(DomainModule instance, AdConfig adConfig,
      AppLaunchRepository appLaunchRepository, RemoteConfigUseCase remoteConfigUseCase,
      DeviceDomain deviceDomain,
      CrashlyticsAdsDisplayedUseCase crashlyticsAdsDisplayedUseCase) {
    // A null from the module raises an exception here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providAdDomain(adConfig, appLaunchRepository, remoteConfigUseCase, deviceDomain, crashlyticsAdsDisplayedUseCase));
  }
}
