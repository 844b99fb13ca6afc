/*
 * Builds the ProximityExpressionDatasource that ExpressionDatastoreDefinition requests, injecting
 * the ProximityApiService from the same scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.expression.datasource.ProximityExpressionDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityExpressionDatasourceDefinition : Function2<Scope, ParametersHolder, ProximityExpressionDatasource> {
    /**
     * Because ExpressionDatastoreDefinition resolves this type first, a missing service here
     * surfaces there as its first failure.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProximityExpressionDatasource = ProximityExpressionDatasource(scope.get<ProximityApiService>())
}
