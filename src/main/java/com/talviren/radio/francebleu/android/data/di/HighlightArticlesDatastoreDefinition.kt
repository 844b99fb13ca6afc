/*
 * Wires a HighlightArticlesDatastore for Koin from the highlight articles API datasource and the
 * shared ArticlesMapper, both resolved by type from the current scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.data.folders.datasource.HighlightArticlesApiDatasource
import com.talviren.radio.francebleu.android.data.folders.datastore.HighlightArticlesDatastore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order matches the constructor's positional parameters.
 */
internal val HighlightArticlesDatastoreDefinition: Scope.(ParametersHolder) -> HighlightArticlesDatastore = {
    HighlightArticlesDatastore(
        get<HighlightArticlesApiDatasource>(),
        get<ArticlesMapper>(),
    )
}
