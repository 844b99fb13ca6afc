/*
 * Creates the credits strings for Koin by resolving ResourcesProvider from the calling scope and
 * passing it to CreditsStringsImpl, exposed only through the StringResources.CreditsStrings
 * interface.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.CreditsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreditsStringsDefinition : Function2<Scope, ParametersHolder, StringResources.CreditsStrings> {

    /**
     * Nothing is read from parameters, and a new CreditsStringsImpl is constructed on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.CreditsStrings {
        return CreditsStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
