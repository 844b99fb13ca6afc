/*
 * Koin definition producing a MunicipalityPrefDatasource from the Context in scope. The
 * ParametersHolder is unused, so injection-time parameters have no effect.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context

import com.talviren.radio.francebleu.android.data.municipality.datasource.MunicipalityPrefDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MunicipalityPrefDatasourceDefinition :
    Function2<Scope, ParametersHolder, MunicipalityPrefDatasource> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): MunicipalityPrefDatasource =
        MunicipalityPrefDatasource(scope.get<Context>())
}
