/*
 * Supplies a CruiserArticleMapper to Dagger. It asks its provider for a CruiserEmbedMapper and
 * passes that to DataMapperModule.provideCruiserArticleMapper. The factory stores no mapper it has
 * built, so each get() call resolves the embed mapper again and calls the module method again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserArticleMapper;
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideCruiserArticleMapperFactory implements Factory<CruiserArticleMapper> {
  private final DataMapperModule module;

  private final Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider;

  public DataMapperModule_ProvideCruiserArticleMapperFactory(DataMapperModule module,
      Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider) {
    this.module = module;
    this.cruiserEmbedMapperProvider = cruiserEmbedMapperProvider;
  }

  @Override
  public CruiserArticleMapper get() {
    // The embed mapper is resolved only when a mapper is requested, not in the constructor, so
    // building the factory constructs none of its dependencies.
    return provideCruiserArticleMapper(module, cruiserEmbedMapperProvider.get());
  }

  public static DataMapperModule_ProvideCruiserArticleMapperFactory create(DataMapperModule module,
      Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider) {
    return new DataMapperModule_ProvideCruiserArticleMapperFactory(module, cruiserEmbedMapperProvider);
  }

  public static CruiserArticleMapper provideCruiserArticleMapper(DataMapperModule instance,
      CruiserEmbedMapper cruiserEmbedMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserArticleMapper(cruiserEmbedMapper));
  }
}
