/*
 * Supplies a CruiserDiffusionMapper to Dagger from DataMapperModule.provideCruiserDiffusionMapper.
 * It depends, like the article mapper factory, on a CruiserEmbedMapper. Nothing is cached here, so
 * every get() call pulls the embed mapper from its provider and has the module build the result
 * anew.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserDiffusionMapper;
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideCruiserDiffusionMapperFactory implements Factory<CruiserDiffusionMapper> {
  private final DataMapperModule module;

  private final Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider;

  public DataMapperModule_ProvideCruiserDiffusionMapperFactory(DataMapperModule module,
      Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider) {
    this.module = module;
    this.cruiserEmbedMapperProvider = cruiserEmbedMapperProvider;
  }

  @Override
  public CruiserDiffusionMapper get() {
    // The dependency is fetched per call, inside get(), so the provider decides whether the same
    // embed mapper is reused.
    return provideCruiserDiffusionMapper(module, cruiserEmbedMapperProvider.get());
  }

  public static DataMapperModule_ProvideCruiserDiffusionMapperFactory create(DataMapperModule module,
      Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider) {
    return new DataMapperModule_ProvideCruiserDiffusionMapperFactory(module, cruiserEmbedMapperProvider);
  }

  public static CruiserDiffusionMapper provideCruiserDiffusionMapper(DataMapperModule instance,
      CruiserEmbedMapper cruiserEmbedMapper) {
    // A null from the module method ends in a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserDiffusionMapper(cruiserEmbedMapper));
  }
}
