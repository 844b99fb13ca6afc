/*
 * Builds the RgpdManager by resolving an Application, a Didomi instance, a KirbyDomain and an
 * AdConfig and handing all four to BleuModule.provideRgpdRepository. get resolves the providers in
 * argument order, and the static method rejects a null return. No instance is kept between calls.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.app.Application;

import com.talviren.radio.francebleu.android.domain.ads.AdConfig;
import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain;
import com.talviren.radio.francebleu.android.present.rgpd.RgpdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.didomi.sdk.Didomi;

import javax.inject.Provider;

public final class BleuModule_ProvideRgpdRepositoryFactory implements Factory<RgpdManager> {
  private final BleuModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Didomi> didomiProvider;

  private final Provider<KirbyDomain> kirbyDomainProvider;

  /**
   * Supplies the AdConfig argument, which reaches the module method under the name mngConfig.
   */
  private final Provider<AdConfig> mngConfigProvider;

  public BleuModule_ProvideRgpdRepositoryFactory(BleuModule module,
      Provider<Application> applicationProvider, Provider<Didomi> didomiProvider,
      Provider<KirbyDomain> kirbyDomainProvider, Provider<AdConfig> mngConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.didomiProvider = didomiProvider;
    this.kirbyDomainProvider = kirbyDomainProvider;
    this.mngConfigProvider = mngConfigProvider;
  }

  @Override
  public RgpdManager get() {
    // Providers are resolved left to right: application, didomi, kirbyDomain, then mngConfig. A
    // failure in one stops the rest, and the module is not called.
    return provideRgpdRepository(module, applicationProvider.get(), didomiProvider.get(), kirbyDomainProvider.get(), mngConfigProvider.get());
  }

  public static BleuModule_ProvideRgpdRepositoryFactory create(BleuModule module,
      Provider<Application> applicationProvider, Provider<Didomi> didomiProvider,
      Provider<KirbyDomain> kirbyDomainProvider, Provider<AdConfig> mngConfigProvider) {
    return new BleuModule_ProvideRgpdRepositoryFactory(module, applicationProvider, didomiProvider, kirbyDomainProvider, mngConfigProvider);
  }

  /**
   * The module receives the four arguments in the order they arrive here. A null result becomes a
   * NullPointerException rather than being returned.
   */
  public static RgpdManager provideRgpdRepository(BleuModule instance, Application application,
      Didomi didomi, KirbyDomain kirbyDomain, AdConfig mngConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideRgpdRepository(application, didomi, kirbyDomain, mngConfig));
  }
}
