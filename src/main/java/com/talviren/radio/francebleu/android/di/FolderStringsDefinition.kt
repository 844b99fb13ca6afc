/*
 * Provides the folder strings to Koin by resolving ResourcesProvider from the scope and
 * constructing FolderStringsImpl with it, typed as StringResources.FolderStrings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.FolderStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FolderStringsDefinition : Function2<Scope, ParametersHolder, StringResources.FolderStrings> {

    /**
     * Parameters are ignored, and each invocation builds a separate FolderStringsImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.FolderStrings {
        return FolderStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
