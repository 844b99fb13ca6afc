package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesRubricApiDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Rubric articles datasource whose only dependency is the ProximityApiService resolved from this
 * scope.
 */
internal object ArticlesRubricApiDatasourceDefinition : Function2<Scope, ParametersHolder, ArticlesRubricApiDatasource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ArticlesRubricApiDatasource = ArticlesRubricApiDatasource(p1.get<ProximityApiService>())
}
