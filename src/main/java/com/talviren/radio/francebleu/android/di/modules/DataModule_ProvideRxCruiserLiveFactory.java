/*
 * Supplies a CruiserLive for dependency injection by calling DataModule.provideRxCruiserLive().
 * The module is fixed at construction and is the only input. Each get() goes through the static
 * method, which throws instead of returning null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.access.webservice.CruiserLive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRxCruiserLiveFactory implements Factory<CruiserLive> {
  private final DataModule module;

  public DataModule_ProvideRxCruiserLiveFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CruiserLive get() {
    return provideRxCruiserLive(module);
  }

  public static DataModule_ProvideRxCruiserLiveFactory create(DataModule module) {
    return new DataModule_ProvideRxCruiserLiveFactory(module);
  }

  /**
   * Callers that already hold a DataModule can use this static method without creating a factory.
   */
  public static CruiserLive provideRxCruiserLive(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxCruiserLive());
  }
}
