/*
 * Supplies a CruiserTaxonomyMapper by calling DataMapperModule.provideCruiserTaxonomyMapper, which
 * takes no arguments. No mapper is stored, so every get() produces whatever the module returns on
 * that call.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataMapperModule_ProvideCruiserTaxonomyMapperFactory implements Factory<CruiserTaxonomyMapper> {
  private final DataMapperModule module;

  public DataMapperModule_ProvideCruiserTaxonomyMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public CruiserTaxonomyMapper get() {
    // Routes through the static method so that the null check applies here as well.
    return provideCruiserTaxonomyMapper(module);
  }

  public static DataMapperModule_ProvideCruiserTaxonomyMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideCruiserTaxonomyMapperFactory(module);
  }

  public static CruiserTaxonomyMapper provideCruiserTaxonomyMapper(DataMapperModule instance) {
    // Throws a NullPointerException if the module method returns null, so a taxonomy mapper is
    // always non-null when returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserTaxonomyMapper());
  }
}
