/*
 * Builds the replay-details screen mapper for Koin. The two event handlers come from the
 * parameters passed when the mapper is requested, while every property mapper and the replay
 * strings are resolved from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDetailsScreenMapperFactory : (Scope, ParametersHolder) -> FtvReplayDetailsScreenMapper {
    /**
     * Resolution fails if the caller leaves out either handler parameter or if the scope lacks any
     * of these bindings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FtvReplayDetailsScreenMapper = FtvReplayDetailsScreenMapper(
        eventHandler = parameters.get(),
        eventActionHandler = parameters.get(),
        iciScaffoldPropertyMapper = scope.get(),
        iciTopAppBarPropertyMapper = scope.get(),
        iciNavigationBarPropertyMapper = scope.get(),
        ftvReplayDetailsBodyPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        replayItemPropertyMapper = scope.get(),
        errorPropertyMapper = scope.get(),
        ftvReplayStrings = scope.get(),
    )
}
