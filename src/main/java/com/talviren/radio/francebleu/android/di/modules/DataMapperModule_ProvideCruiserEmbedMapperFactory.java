/*
 * Supplies the CruiserEmbedMapper type that the article, diffusion and event mapper factories in
 * this package take as input. It calls DataMapperModule.provideCruiserEmbedMapper with no
 * arguments and keeps no result, so each get() asks the module again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataMapperModule_ProvideCruiserEmbedMapperFactory implements Factory<CruiserEmbedMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideCruiserEmbedMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public CruiserEmbedMapper get() {
    return provideCruiserEmbedMapper(module);
  }

  public static DataMapperModule_ProvideCruiserEmbedMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideCruiserEmbedMapperFactory(module);
  }

  public static CruiserEmbedMapper provideCruiserEmbedMapper(DataMapperModule instance) {
    // Throws a NullPointerException if the module returns null, so dependents never get a null
    // embed mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserEmbedMapper());
  }
}
