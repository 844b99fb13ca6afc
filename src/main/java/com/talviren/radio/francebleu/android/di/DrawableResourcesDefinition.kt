/*
 * Yields DrawableResources for Koin through a definition-shaped Function2 that builds
 * DrawableResourcesImpl.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.DrawableResourcesImpl
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DrawableResourcesDefinition : Function2<Scope, ParametersHolder, DrawableResources> {
    /**
     * Unlike the string definitions, this resolves nothing from the scope and ignores the
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DrawableResources {
        return DrawableResourcesImpl()
    }
}
