/*
 * Builds an ArticlesRubricApiDatasource for Koin, handing it the ProximityApiService looked up in
 * the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesRubricApiDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticlesRubricApiDatasourceDefinition : Function2<Scope, ParametersHolder, ArticlesRubricApiDatasource> {
    /**
     * Resolution throws, and nothing is built, if ProximityApiService cannot be found in the
     * scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesRubricApiDatasource = ArticlesRubricApiDatasource(scope.get<ProximityApiService>())
}
