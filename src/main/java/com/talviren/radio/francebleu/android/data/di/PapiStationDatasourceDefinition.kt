/*
 * Builds a PapiStationDatasource for Koin, giving it the ProximityApiService resolved from the
 * current scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.station.datasource.PapiStationDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PapiStationDatasourceDefinition : Function2<Scope, ParametersHolder, PapiStationDatasource> {
    /**
     * A new datasource is constructed per call; a missing service definition makes scope.get
     * throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PapiStationDatasource = PapiStationDatasource(scope.get<ProximityApiService>())
}
