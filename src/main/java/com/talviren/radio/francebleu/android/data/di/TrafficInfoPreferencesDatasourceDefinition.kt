/*
 * Builds a TrafficInfoPreferencesDatasource for Koin, handing it the Android Context and Gson
 * found in the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.trafficinfo.TrafficInfoPreferencesDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrafficInfoPreferencesDatasourceDefinition : Function2<Scope, ParametersHolder, com.talviren.radio.francebleu.android.data.trafficinfo.TrafficInfoPreferencesDatasource> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TrafficInfoPreferencesDatasource {
        // Context is resolved before Gson in argument order; either lookup failing throws before
        // the datasource exists.
        return TrafficInfoPreferencesDatasource(scope.get<Context>(), scope.get<Gson>())
    }
}
