/*
 * Supplies the programs string resources to Koin, backed by ProgramsStringsImpl over a
 * ResourcesProvider from the Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ProgramsStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramsStringsDefinition : (Scope, ParametersHolder) -> StringResources.ProgramsStrings {
    /**
     * The declared return type is the interface, so callers see only
     * StringResources.ProgramsStrings. The injection parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StringResources.ProgramsStrings = ProgramsStringsImpl(
        scope.get<ResourcesProvider>()
    )
}
