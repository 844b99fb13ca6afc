/*
 * Provides StringResources.WebRadioStrings to Koin, constructing WebRadioStringsImpl from the
 * ResourcesProvider resolved in the current scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.WebRadioStringsImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebRadioStringsDefinition : Function2<Scope, ParametersHolder, StringResources.WebRadioStrings> {

    /**
     * Nothing is read from parameters, and a scope lacking ResourcesProvider makes scope.get throw
     * before any instance is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.WebRadioStrings {
        return WebRadioStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
