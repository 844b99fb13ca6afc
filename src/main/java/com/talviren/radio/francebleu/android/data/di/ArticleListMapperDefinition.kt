/*
 * Supplies Koin with an ArticleListMapper assembled from four collaborators that the calling scope
 * resolves; as a Function2 object, it fits wherever a definition lambda is expected.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ArticleListMapper factory.
 */
internal object ArticleListMapperDefinition : Function2<Scope, ParametersHolder, ArticleListMapper> {
    /**
     * Named arguments bind each lookup to its own parameter, so reordering these lines cannot swap
     * dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArticleListMapper {
        // All four dependencies, including timberProvider, come from the same scope, and any
        // unregistered one makes construction throw before ArticleListMapper exists.
        return ArticleListMapper(
            audioMapper = scope.get(),
            sourceMapper = scope.get(),
            eventInfoMapper = scope.get(),
            timberProvider = scope.get(),
        )
    }
}
