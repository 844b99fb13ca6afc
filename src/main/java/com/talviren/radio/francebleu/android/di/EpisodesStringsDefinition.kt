/*
 * Builds StringResources.EpisodesStrings for Koin from EpisodesStringsImpl, handing it the
 * ResourcesProvider resolved in the current scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.EpisodesStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EpisodesStringsDefinition : Function2<Scope, ParametersHolder, StringResources.EpisodesStrings> {

    /**
     * Only the scope argument is used, and its get call throws if no ResourcesProvider is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.EpisodesStrings {
        return EpisodesStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
