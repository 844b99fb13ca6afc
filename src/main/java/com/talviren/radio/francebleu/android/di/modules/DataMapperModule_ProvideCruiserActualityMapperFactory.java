/*
 * Assembles a CruiserActualityMapper from four smaller mappers for articles, diffusions,
 * taxonomies and steps, through DataMapperModule.provideCruiserActualityMapper. It works against
 * DataMapperModule rather than BleuModule. get resolves the four mapper providers in order and
 * delegates to the static provide method. That method calls the module and throws if it returns
 * null.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserArticleMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserDiffusionMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserStepMapper;
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMapperModule_ProvideCruiserActualityMapperFactory implements Factory<CruiserActualityMapper> {
  /**
   * DataMapperModule instance whose method combines the four mappers; it is used only as the
   * receiver of that call.
   */
  private final DataMapperModule module;

  private final Provider<CruiserArticleMapper> cruiserArticleMapperProvider;

  private final Provider<CruiserDiffusionMapper> cruiserDiffusionMapperProvider;

  private final Provider<CruiserTaxonomyMapper> cruiserTaxonomyMapperProvider;

  private final Provider<CruiserStepMapper> cruiserStepMapperProvider;

  /**
   * Keeps the providers unresolved, so none of the four mappers is built until get runs.
   */
  public DataMapperModule_ProvideCruiserActualityMapperFactory(DataMapperModule module,
      Provider<CruiserArticleMapper> cruiserArticleMapperProvider,
      Provider<CruiserDiffusionMapper> cruiserDiffusionMapperProvider,
      Provider<CruiserTaxonomyMapper> cruiserTaxonomyMapperProvider,
      Provider<CruiserStepMapper> cruiserStepMapperProvider) {
    this.module = module;
    this.cruiserArticleMapperProvider = cruiserArticleMapperProvider;
    this.cruiserDiffusionMapperProvider = cruiserDiffusionMapperProvider;
    this.cruiserTaxonomyMapperProvider = cruiserTaxonomyMapperProvider;
    this.cruiserStepMapperProvider = cruiserStepMapperProvider;
  }

  @Override
  public CruiserActualityMapper get() {
    // Order of resolution is article, diffusion, taxonomy, then step mapper. An exception from an
    // earlier provider prevents the later ones from being asked, and the module is not called.
    return provideCruiserActualityMapper(module, cruiserArticleMapperProvider.get(), cruiserDiffusionMapperProvider.get(), cruiserTaxonomyMapperProvider.get(), cruiserStepMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and four providers.
   */
  public static DataMapperModule_ProvideCruiserActualityMapperFactory create(
      DataMapperModule module,
      Provider<CruiserArticleMapper> cruiserArticleMapperProvider,
      Provider<CruiserDiffusionMapper> cruiserDiffusionMapperProvider,
      Provider<CruiserTaxonomyMapper> cruiserTaxonomyMapperProvider,
      Provider<CruiserStepMapper> cruiserStepMapperProvider) {
    return new DataMapperModule_ProvideCruiserActualityMapperFactory(module, cruiserArticleMapperProvider, cruiserDiffusionMapperProvider, cruiserTaxonomyMapperProvider, cruiserStepMapperProvider);
  }

  /**
   * Takes already-built mappers and passes them to the module in the same order.
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
   * null, so callers of get never receive null.
   */
  public static CruiserActualityMapper provideCruiserActualityMapper(DataMapperModule instance,
      CruiserArticleMapper cruiserArticleMapper,
      CruiserDiffusionMapper cruiserDiffusionMapper, CruiserTaxonomyMapper cruiserTaxonomyMapper,
      CruiserStepMapper cruiserStepMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCruiserActualityMapper(cruiserArticleMapper, cruiserDiffusionMapper, cruiserTaxonomyMapper, cruiserStepMapper));
  }
}
