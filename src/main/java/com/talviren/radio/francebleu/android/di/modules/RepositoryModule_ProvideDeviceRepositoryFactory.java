/*
 * Supplies a DeviceRepository built from an Android Context. Each get() reads the Context provider
 * and passes the result to RepositoryModule.provideDeviceRepository through the static helper,
 * which rejects a null return.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.radio.francebleu.android.domain.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRepository get() {
    // The Context is looked up from its provider on every call, and the module method runs each
    // time.
    return provideDeviceRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, contextProvider);
  }

  public static DeviceRepository provideDeviceRepository(RepositoryModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(context));
  }
}
