/*
 * Constructs an ArticlesDetailsDatastore for Koin from three dependencies, each looked up by type
 * in the requesting scope: the proximity details API datasource, the runtime embed cache and the
 * details mapper.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesDetailsProximityApiDatasource
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesDetailsDatastore
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleDetailsMapper
import com.talviren.radio.francebleu.android.data.embed.datasource.RuntimeCacheEmbedDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticlesDetailsDatastoreFactory : Function2<Scope, ParametersHolder, ArticlesDetailsDatastore> {
    /**
     * The parameters holder is not read, so values passed at injection time have no effect on the
     * datastore built here.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesDetailsDatastore =
        ArticlesDetailsDatastore(
            scope.get<ArticlesDetailsProximityApiDatasource>(),
            scope.get<RuntimeCacheEmbedDatasource>(),
            scope.get<ArticleDetailsMapper>(),
        )
}
