/*
 * Supplies a CruiserHighlightMapper that DataMapperModule.provideCruiserHighlightMapper builds
 * from a CruiserHighlightElementMapper. That element mapper is itself built from an actuality
 * mapper, so one request here resolves a chain of two mappers through their providers. Nothing is
 * cached in this factory, so each get() resolves the chain again and calls the module method
 * again.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightElementMapper;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideCruiserHighlightMapperFactory implements Factory<CruiserHighlightMapper> {
  private final DataMapperModule module;

  /**
   * Holds the provider, not a mapper, so the element mapper is created or looked up only when
   * get() runs.
   */
  private final Provider<CruiserHighlightElementMapper> cruiserHighlightElementMapperProvider;

  public DataMapperModule_ProvideCruiserHighlightMapperFactory(DataMapperModule module,
      Provider<CruiserHighlightElementMapper> cruiserHighlightElementMapperProvider) {
    this.module = module;
    this.cruiserHighlightElementMapperProvider = cruiserHighlightElementMapperProvider;
  }

  @Override
  public CruiserHighlightMapper get() {
    // The element mapper is pulled at call time, then handed with the module to the static method
    // that applies the null check.
    return provideCruiserHighlightMapper(module, cruiserHighlightElementMapperProvider.get());
  }

  public static DataMapperModule_ProvideCruiserHighlightMapperFactory create(DataMapperModule module,
      Provider<CruiserHighlightElementMapper> cruiserHighlightElementMapperProvider) {
    return new DataMapperModule_ProvideCruiserHighlightMapperFactory(module, cruiserHighlightElementMapperProvider);
  }

  public static CruiserHighlightMapper provideCruiserHighlightMapper(DataMapperModule instance,
      CruiserHighlightElementMapper cruiserHighlightElementMapper) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserHighlightMapper(cruiserHighlightElementMapper));
  }
}
