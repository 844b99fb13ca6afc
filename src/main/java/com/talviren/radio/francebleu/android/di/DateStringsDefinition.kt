/*
 * Resolves ResourcesProvider from the Koin scope and wraps it in DateResourcesImpl, which callers
 * see only as StringResources.DateStrings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.DateResourcesImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DateStringsDefinition : Function2<Scope, ParametersHolder, StringResources.DateStrings> {

    /**
     * The parameters argument goes unused, and a scope without a resolvable ResourcesProvider
     * makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.DateStrings {
        return DateResourcesImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
