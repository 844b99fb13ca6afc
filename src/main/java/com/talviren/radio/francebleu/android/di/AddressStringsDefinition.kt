/*
 * Builds the address string resources by wrapping the scope's ResourcesProvider in
 * AddressStringsImpl and exposing it as StringResources.AddressStrings. Because the object is a
 * (Scope, ParametersHolder) function, it can be passed wherever Koin expects a definition, and it
 * ignores its parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.AddressStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressStringsDefinition : (Scope, ParametersHolder) -> StringResources.AddressStrings {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StringResources.AddressStrings =
        AddressStringsImpl(
            scope.get<ResourcesProvider>(),
        )
}
