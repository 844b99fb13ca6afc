/*
 * Wires the mapper objects into a dependency chain. CruiserEmbedMapper is the leaf shared by the
 * article, diffusion and event mappers. The article, diffusion, taxonomy and step mappers feed
 * CruiserActualityMapper, which feeds the highlight element mapper and then the highlight mapper.
 * Dagger resolves this chain by type, so declaration order in the class does not matter, and a
 * dependency cycle would fail the build.
 */
package com.talviren.radio.francebleu.android.di.modules

import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserActualityMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserArticleMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserDiffusionMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserStepMapper
import com.talviren.radio.francebleu.android.data.actuality.datastore.mapper.CruiserTaxonomyMapper
import com.talviren.radio.francebleu.android.data.embed.datastore.mapper.CruiserEmbedMapper
import com.talviren.radio.francebleu.android.data.event.mapper.EventMapper
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightElementMapper
import com.talviren.radio.francebleu.android.data.highlight.datastore.mapper.CruiserHighlightMapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataMapperModule {

    @Provides
    @Singleton
    fun provideCruiserArticleMapper(
        cruiserEmbedMapper: CruiserEmbedMapper
    ): CruiserArticleMapper = CruiserArticleMapper(cruiserEmbedMapper)

    @Singleton
    @Provides
    fun provideCruiserTaxonomyMapper(): CruiserTaxonomyMapper = CruiserTaxonomyMapper()

    /**
     * This is the only unscoped provider in the module, so each injection gets a new EventMapper.
     * All of those EventMapper instances still wrap the one scoped CruiserEmbedMapper.
     */
    @Provides
    fun provideEventMapper(
        cruiserEmbedMapper: CruiserEmbedMapper
    ): EventMapper = EventMapper(cruiserEmbedMapper)

    @Singleton
    @Provides
    fun provideCruiserDiffusionMapper(
        cruiserEmbedMapper: CruiserEmbedMapper
    ): CruiserDiffusionMapper = CruiserDiffusionMapper(cruiserEmbedMapper)

    @Singleton
    @Provides
    fun provideCruiserStepMapper(): CruiserStepMapper = CruiserStepMapper()

    @Singleton
    @Provides
    fun provideCruiserEmbedMapper(): CruiserEmbedMapper = CruiserEmbedMapper()

    /**
     * Named arguments bind each mapper to its parameter by name rather than position. The scoped
     * result is shared by the highlight element mapper and by DatastoreModule's actuality
     * datastore.
     */
    @Provides
    @Singleton
    fun provideCruiserActualityMapper(
        cruiserArticleMapper: CruiserArticleMapper,
        cruiserDiffusionMapper: CruiserDiffusionMapper,
        cruiserTaxonomyMapper: CruiserTaxonomyMapper,
        cruiserStepMapper: CruiserStepMapper,
    ): CruiserActualityMapper = CruiserActualityMapper(
        articleMapper = cruiserArticleMapper,
        diffusionMapper = cruiserDiffusionMapper,
        taxonomyActuMapper = cruiserTaxonomyMapper,
        stepActuMapper = cruiserStepMapper
    )

    @Singleton
    @Provides
    fun provideCruiserHighlightElementMapper(
        actualityMapper: CruiserActualityMapper
    ): CruiserHighlightElementMapper =
        CruiserHighlightElementMapper(actualityMapper)

    /**
     * With no declared return type, the binding key is the constructor's type,
     * CruiserHighlightMapper. DatastoreModule's highlight datastore injects that type.
     */
    @Singleton
    @Provides
    fun provideCruiserHighlightMapper(
        cruiserHighlightElementMapper: CruiserHighlightElementMapper
    ) =
        CruiserHighlightMapper(cruiserHighlightElementMapper)
}
