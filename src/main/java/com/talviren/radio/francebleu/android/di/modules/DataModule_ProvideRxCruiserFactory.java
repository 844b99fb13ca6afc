/*
 * Supplies a Cruiser for dependency injection by calling DataModule.provideRxCruiser(). Both get()
 * and the static provideRxCruiser() take the same path, and a null from the module is rejected
 * with an exception rather than passed on.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.Cruiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRxCruiserFactory implements Factory<Cruiser> {
  private final DataModule module;

  public DataModule_ProvideRxCruiserFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Cruiser get() {
    return provideRxCruiser(module);
  }

  public static DataModule_ProvideRxCruiserFactory create(DataModule module) {
    return new DataModule_ProvideRxCruiserFactory(module);
  }

  public static Cruiser provideRxCruiser(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxCruiser());
  }
}
