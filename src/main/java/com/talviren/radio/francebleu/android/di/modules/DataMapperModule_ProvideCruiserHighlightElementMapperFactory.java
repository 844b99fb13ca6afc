/*
 * Supplies a CruiserHighlightElementMapper that DataMapperModule builds from a
 * CruiserActualityMapper. Its output type is the input of the highlight mapper factory in this
 * package, so it sits in the middle of a small chain. The actuality mapper is resolved on each
 * get(), and the module method then runs on that value.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper;
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightElementMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideCruiserHighlightElementMapperFactory implements Factory<CruiserHighlightElementMapper> {
  private final DataMapperModule module;

  /**
   * Source of the actuality mapper, queried once per get() call and never held by this factory.
   */
  private final Provider<CruiserActualityMapper> actualityMapperProvider;

  public DataMapperModule_ProvideCruiserHighlightElementMapperFactory(DataMapperModule module,
      Provider<CruiserActualityMapper> actualityMapperProvider) {
    this.module = module;
    this.actualityMapperProvider = actualityMapperProvider;
  }

  @Override
  public CruiserHighlightElementMapper get() {
    // The actuality mapper is resolved first, then passed to the static method, which does the
    // module call and the null check.
    return provideCruiserHighlightElementMapper(module, actualityMapperProvider.get());
  }

  public static DataMapperModule_ProvideCruiserHighlightElementMapperFactory create(
      DataMapperModule module, Provider<CruiserActualityMapper> actualityMapperProvider) {
    return new DataMapperModule_ProvideCruiserHighlightElementMapperFactory(module, actualityMapperProvider);
  }

  public static CruiserHighlightElementMapper provideCruiserHighlightElementMapper(
      DataMapperModule instance, CruiserActualityMapper actualityMapper) {
    // The null check turns a null module result into a NullPointerException, so the highlight
    // mapper that consumes this output never sees null.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserHighlightElementMapper(actualityMapper));
  }
}
