/*
 * Builds an EmbedsMapper from an ArticleListMapper resolved in the Koin scope, the same dependency
 * articlesMapperFactory resolves.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleListMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.EmbedsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias EmbedsMapperFactory = (Scope, ParametersHolder) -> EmbedsMapper

/**
 * The parameters are unused; only the scope matters.
 */
val embedsMapperFactory: EmbedsMapperFactory = { scope, _ ->
    EmbedsMapper(scope.get<ArticleListMapper>())
}
