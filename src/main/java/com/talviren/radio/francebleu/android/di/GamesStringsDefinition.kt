/*
 * Builds the games strings for Koin, resolving ResourcesProvider from the scope and returning
 * GamesStringsImpl under the StringResources.GamesString interface.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.GamesStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamesStringsDefinition : Function2<Scope, ParametersHolder, StringResources.GamesString> {

    /**
     * Parameters are ignored, and every call constructs a new GamesStringsImpl from the resolved
     * provider.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.GamesString {
        return GamesStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
