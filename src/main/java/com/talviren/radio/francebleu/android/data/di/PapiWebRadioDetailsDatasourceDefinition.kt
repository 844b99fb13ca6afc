/*
 * Koin definition that wraps the ProximityApiService from the scope in a
 * PapiWebRadioDetailsDatasource. HomeApiDataSource is also handed this service type. Injection
 * parameters are ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.webradio.datasource.PapiWebRadioDetailsDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PapiWebRadioDetailsDatasourceDefinition :
    Function2<Scope, ParametersHolder, PapiWebRadioDetailsDatasource> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PapiWebRadioDetailsDatasource =
        PapiWebRadioDetailsDatasource(scope.get<ProximityApiService>())
}
