/*
 * Supplies a CruiserStepMapper from DataMapperModule.provideCruiserStepMapper, which takes no
 * dependencies. The factory keeps no result, so each get() call invokes the module method again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserStepMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataMapperModule_ProvideCruiserStepMapperFactory implements Factory<CruiserStepMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideCruiserStepMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public CruiserStepMapper get() {
    // Delegates to the static method so that get() and direct callers share the same null check.
    return provideCruiserStepMapper(module);
  }

  public static DataMapperModule_ProvideCruiserStepMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideCruiserStepMapperFactory(module);
  }

  public static CruiserStepMapper provideCruiserStepMapper(DataMapperModule instance) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserStepMapper());
  }
}
