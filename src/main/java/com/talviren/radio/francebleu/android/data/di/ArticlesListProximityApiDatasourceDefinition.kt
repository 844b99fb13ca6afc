/*
 * Builds an ArticlesListProximityApiDatasource for Koin, taking its only dependency, the
 * ProximityApiService, from the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesListProximityApiDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticlesListProximityApiDatasourceDefinition : Function2<Scope, ParametersHolder, ArticlesListProximityApiDatasource> {
    /**
     * Each call constructs a new datasource; scope.get fails when the service has no registered
     * definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesListProximityApiDatasource = ArticlesListProximityApiDatasource(scope.get<ProximityApiService>())
}
