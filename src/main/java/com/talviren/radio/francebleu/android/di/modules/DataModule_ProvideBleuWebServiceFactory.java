/*
 * Supplies a BleuWebService by calling DataModule.provideBleuWebService, which takes no
 * dependencies. Each get() calls the module method again, since this factory keeps no instance.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.bleuwebapi.webservice.BleuWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideBleuWebServiceFactory implements Factory<BleuWebService> {
  private final DataModule module;

  public DataModule_ProvideBleuWebServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public BleuWebService get() {
    // Delegates to the static method so that every path applies the null check.
    return provideBleuWebService(module);
  }

  public static DataModule_ProvideBleuWebServiceFactory create(DataModule module) {
    return new DataModule_ProvideBleuWebServiceFactory(module);
  }

  public static BleuWebService provideBleuWebService(DataModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBleuWebService());
  }
}
