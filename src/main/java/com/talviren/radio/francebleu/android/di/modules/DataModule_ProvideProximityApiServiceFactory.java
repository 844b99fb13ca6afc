/*
 * Supplies a ProximityApiService that DataModule builds from three strings: an HTTP user agent, a
 * locale and a scale. Each get() reads all three from their providers and passes them on in that
 * order. The service built here is the input type of the proximity datastore factory in this
 * package.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.proximity.api.ProximityApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProximityApiServiceFactory implements Factory<ProximityApiService> {
  private final DataModule module;

  /**
   * All three dependencies share the type Provider<String>, so they are told apart only by
   * position. Swapping two constructor arguments would still compile but feed the wrong value to
   * the module.
   */
  private final Provider<String> httpUserAgentProvider;

  private final Provider<String> localeProvider;

  private final Provider<String> scaleProvider;

  public DataModule_ProvideProximityApiServiceFactory(DataModule module,
      Provider<String> httpUserAgentProvider, Provider<String> localeProvider,
      Provider<String> scaleProvider) {
    this.module = module;
    this.httpUserAgentProvider = httpUserAgentProvider;
    this.localeProvider = localeProvider;
    this.scaleProvider = scaleProvider;
  }

  @Override
  public ProximityApiService get() {
    // The strings are read left to right, user agent first, then locale, then scale, matching the
    // module method's parameter order.
    return provideProximityApiService(module, httpUserAgentProvider.get(), localeProvider.get(), scaleProvider.get());
  }

  public static DataModule_ProvideProximityApiServiceFactory create(DataModule module,
      Provider<String> httpUserAgentProvider, Provider<String> localeProvider,
      Provider<String> scaleProvider) {
    return new DataModule_ProvideProximityApiServiceFactory(module, httpUserAgentProvider, localeProvider, scaleProvider);
  }

  public static ProximityApiService provideProximityApiService(DataModule instance,
      String httpUserAgent, String locale, String scale) {
    // A null service from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProximityApiService(httpUserAgent, locale, scale));
  }
}
