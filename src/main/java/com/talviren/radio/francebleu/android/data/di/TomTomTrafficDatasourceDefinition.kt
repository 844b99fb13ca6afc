/*
 * Koin definition that builds a TomTomTrafficDatasource from the TomTomApiService resolved in the
 * scope. Unlike the home and replay definitions, it has no mock branch.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.traffic.TomTomApiService
import com.talviren.radio.francebleu.android.data.trafficinfo.TomTomTrafficDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TomTomTrafficDatasourceDefinition :
    Function2<Scope, ParametersHolder, TomTomTrafficDatasource> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): TomTomTrafficDatasource =
        TomTomTrafficDatasource(scope.get<TomTomApiService>())
}
