/*
 * Supplies Koin with an ArticlesRubricDatastore built from the rubric API datasource, the logging
 * provider and the ArticlesMapper, each resolved by type from the requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesRubricApiDatasource
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesRubricDatastore
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticlesMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticlesRubricDatastoreFactory : Function2<Scope, ParametersHolder, ArticlesRubricDatastore> {
    /**
     * Arguments are positional, so the order of these get calls has to follow the constructor's
     * parameter order.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesRubricDatastore =
        ArticlesRubricDatastore(
            scope.get<ArticlesRubricApiDatasource>(),
            scope.get<TimberProvider>(),
            scope.get<ArticlesMapper>(),
        )
}
