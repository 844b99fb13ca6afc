/*
 * Supplies StringResources.StationsStrings to Koin from StationsStringsImpl, fed with the
 * ResourcesProvider resolved from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.StationsStringsImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StationsStringsDefinition : Function2<Scope, ParametersHolder, StringResources.StationsStrings> {

    /**
     * Only the scope argument matters, and a new StationsStringsImpl is constructed on each
     * invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.StationsStrings {
        return StationsStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
