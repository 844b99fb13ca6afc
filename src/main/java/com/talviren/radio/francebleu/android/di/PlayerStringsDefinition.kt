/*
 * Provides StringResources.PlayerStrings to Koin by constructing PlayerStringsImpl with the
 * ResourcesProvider found in the resolving scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.PlayerStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerStringsDefinition : Function2<Scope, ParametersHolder, StringResources.PlayerStrings> {

    /**
     * Nothing is taken from parameters, and each call returns a freshly built PlayerStringsImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.PlayerStrings {
        return PlayerStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
