/*
 * Supplies integer resources by wrapping the ResourcesProvider resolved from the Koin scope in
 * IntegerResourcesImpl.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.IntegerResourcesImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntegerResourcesDefinition : (Scope, ParametersHolder) -> IntegerResources {
    /**
     * Ignores call-site parameters; resolution fails if the graph has no ResourcesProvider
     * definition.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): IntegerResources = IntegerResourcesImpl(
        scope.get<ResourcesProvider>(),
    )
}
