/*
 * Builds an AssetEphemerisDatasource for Koin from the Android Context and the Gson instance found
 * in the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.ephemeris.datasource.AssetEphemerisDatasource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssetEphemerisDatasourceDefinition : Function2<Scope, ParametersHolder, AssetEphemerisDatasource> {
    /**
     * Context is fetched before Gson, so a missing Context is reported first; either lookup
     * failing aborts construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AssetEphemerisDatasource = AssetEphemerisDatasource(
        scope.get<Context>(),
        scope.get<Gson>()
    )
}
