/*
 * Produces StringResources.FTVReplayStrings for Koin, building FTVReplayStringsImpl on top of the
 * scope's ResourcesProvider through a Scope-and-parameters function.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.FTVReplayStringsImpl
import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayStringsDefinition : Function2<Scope, ParametersHolder, StringResources.FTVReplayStrings> {

    /**
     * The ParametersHolder is unused, and scope.get fails with a Koin exception when
     * ResourcesProvider cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.FTVReplayStrings {
        return FTVReplayStringsImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
