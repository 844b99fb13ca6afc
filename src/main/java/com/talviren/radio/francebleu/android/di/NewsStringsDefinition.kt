/*
 * Resolves ResourcesProvider from the Koin scope and wraps it in NewsStringsImpl, exposed as
 * StringResources.NewsStrings to whatever injects it.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.NewsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsStringsDefinition : Function2<Scope, ParametersHolder, StringResources.NewsStrings> {

    /**
     * The parameters argument is unused, and scope.get throws if no ResourcesProvider is
     * available.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.NewsStrings {
        return NewsStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
