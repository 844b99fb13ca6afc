/*
 * Builds an ArticlesDetailsProximityApiDatasource for Koin, taking its ProximityApiService from
 * whichever scope resolves the definition.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.articles.datasource.ArticlesDetailsProximityApiDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticlesDetailsProximityApiDatasourceDefinition : Function2<Scope, ParametersHolder, ArticlesDetailsProximityApiDatasource> {
    /**
     * scope.get throws if no ProximityApiService definition is registered, so one must be in a
     * loaded module when this runs.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ArticlesDetailsProximityApiDatasource = ArticlesDetailsProximityApiDatasource(scope.get<ProximityApiService>())
}
