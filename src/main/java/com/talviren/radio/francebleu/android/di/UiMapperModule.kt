/*
 * Collects the UI mapper factories into one Koin module and registers each as a single, so all
 * consumers share one instance per type.
 */
package com.talviren.radio.francebleu.android.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declaration order does not control construction. Singles are created lazily and resolve their
 * dependencies by type when first requested, so DateFormatter would work even if it were declared
 * after ArticleCardPropertyMapper.
 */
val uiMapperModule: Module = module {
    single(definition = DateFormatterFactory)
    single(definition = IciBottomSheetPropertyMapperFactory)
    single(definition = ArticleCardPropertyMapperFactory)
    single(definition = ArticleSourcePropertyMapperFactory)
    single(definition = ArticleTypePropertyMapperFactory)
    single(definition = ExpressionDetailsMappersFactory)
    single(definition = TrafficInfoDetailsScreenMapperFactory)
    single(definition = FilteredRegionPropertyMapperFactory)
    single(definition = FilteredSecondaryPropertyMapperFactory)
    single(definition = ArticleDetailsPropertyMapperFactory)
}
