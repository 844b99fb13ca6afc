/*
 * Builds an ArticlesMapper around an ArticleListMapper taken from the Koin scope; the parameters
 * are ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleListMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias ArticlesMapperFactory = (Scope, ParametersHolder) -> ArticlesMapper

/**
 * Resolution throws if no ArticleListMapper definition is reachable from the given scope.
 */
val articlesMapperFactory: ArticlesMapperFactory = { scope, _ ->
    ArticlesMapper(scope.get<ArticleListMapper>())
}
