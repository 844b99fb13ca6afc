/*
 * Creates an ArticleTypeMapper with no dependencies; the scope and parameters are ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias ArticleTypeMapperFactory = (Scope, ParametersHolder) -> ArticleTypeMapper

/**
 * Each call builds a new instance.
 */
val articleTypeMapperFactory: ArticleTypeMapperFactory = { _, _ ->
    ArticleTypeMapper()
}
