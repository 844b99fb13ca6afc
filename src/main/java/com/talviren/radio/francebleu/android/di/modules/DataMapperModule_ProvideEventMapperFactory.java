/*
 * Supplies an EventMapper for Dagger, built by DataMapperModule.provideEventMapper from a
 * CruiserEmbedMapper. It follows the same pattern as the article and diffusion factories: the
 * embed mapper is fetched from its provider on each get(), and the module call follows.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper;
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideEventMapperFactory implements Factory<EventMapper> {
  private final DataMapperModule module;

  /**
   * Provider for the embed mapper, read inside get() rather than at construction.
   */
  private final Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider;

  public DataMapperModule_ProvideEventMapperFactory(DataMapperModule module,
      Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider) {
    this.module = module;
    this.cruiserEmbedMapperProvider = cruiserEmbedMapperProvider;
  }

  @Override
  public EventMapper get() {
    // Resolving the dependency inside get() means constructing the factory builds no embed mapper.
    return provideEventMapper(module, cruiserEmbedMapperProvider.get());
  }

  public static DataMapperModule_ProvideEventMapperFactory create(DataMapperModule module,
      Provider<CruiserEmbedMapper> cruiserEmbedMapperProvider) {
    return new DataMapperModule_ProvideEventMapperFactory(module, cruiserEmbedMapperProvider);
  }

  public static EventMapper provideEventMapper(DataMapperModule instance,
      CruiserEmbedMapper cruiserEmbedMapper) {
    // A null EventMapper from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventMapper(cruiserEmbedMapper));
  }
}
