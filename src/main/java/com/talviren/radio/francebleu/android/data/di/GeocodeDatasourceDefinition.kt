/*
 * Koin definition that builds a GeocodeDatasource around the GeocodeApiService resolved from the
 * same scope. Parameters passed at injection time are ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.geocode.GeocodeApiService
import com.talviren.radio.francebleu.android.data.municipality.datasource.GeocodeDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeocodeDatasourceDefinition : Function2<Scope, ParametersHolder, GeocodeDatasource> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): GeocodeDatasource =
        GeocodeDatasource(scope.get<GeocodeApiService>())
}
