/*
 * Creates an ArticlesListDatastore for Koin from the list API datasource, the logging provider and
 * both article mappers, each taken from the scope that requests it.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesListProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesListDatastore
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleTypeMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and ParametersHolder matches the shape of a Koin definition
 * lambda with a Scope receiver, so this object can be registered directly in place of such a
 * lambda.
 */
internal object ArticlesListDatastoreFactory : Function2<Scope, ParametersHolder, ArticlesListDatastore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesListDatastore =
        ArticlesListDatastore(
            scope.get<ArticlesListProximityApiDatasource>(),
            scope.get<TimberProvider>(),
            scope.get<ArticlesMapper>(),
            scope.get<ArticleTypeMapper>(),
        )
}
