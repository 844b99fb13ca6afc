/*
 * Builds a ProximityConceptDatasource for Koin whose single dependency, ProximityApiService, comes
 * from the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.concept.datasource.ProximityConceptDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProximityConceptDatasourceDefinition : Function2<Scope, ParametersHolder, ProximityConceptDatasource> {
    /**
     * If the scope has no ProximityApiService definition, the lookup throws and no datasource is
     * returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProximityConceptDatasource = ProximityConceptDatasource(scope.get<ProximityApiService>())
}
