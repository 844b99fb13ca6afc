/*
 * Resolves ResourcesProvider from the Koin scope and hands it to WeatherResourcesImpl, which
 * callers receive as StringResources.WeatherStrings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.WeatherResourcesImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherStringsDefinition : Function2<Scope, ParametersHolder, StringResources.WeatherStrings> {

    /**
     * Parameters are ignored, and each call builds a new WeatherResourcesImpl from the resolved
     * provider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.WeatherStrings {
        return WeatherResourcesImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
