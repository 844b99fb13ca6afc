/*
 * Supplies StringResources.CommonStrings to Koin by building CommonStringsImpl around the
 * ResourcesProvider resolved from the scope, with the Function2 shape of a Koin
 * Scope.(ParametersHolder) -> T definition.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.CommonStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonStringsDefinition : Function2<Scope, ParametersHolder, StringResources.CommonStrings> {

    /**
     * Parameters are ignored, and scope.get throws if no ResourcesProvider can be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.CommonStrings {
        return CommonStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
