/*
 * Supplies StringResources.FTVReplaysStrings, the plural replay strings, to Koin by constructing
 * FTVReplaysStringsImpl with the ResourcesProvider resolved from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.FTVReplaysStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysStringsDefinition : Function2<Scope, ParametersHolder, StringResources.FTVReplaysStrings> {

    /**
     * Only the scope is consulted, and a missing ResourcesProvider makes this throw instead of
     * returning a partial object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.FTVReplaysStrings {
        return FTVReplaysStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
