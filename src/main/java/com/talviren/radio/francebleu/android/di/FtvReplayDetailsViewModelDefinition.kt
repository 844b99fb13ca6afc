/*
 * Creates the replay details view model, taking the replay id, zone provenance and a scope value
 * from the caller's parameters.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDetailsViewModelDefinition :
    (Scope, ParametersHolder) -> FtvReplayDetailsViewModel {
    /**
     * The named scope argument is read from the parameters, not from the Koin Scope, so callers
     * must pass it with the id and provenance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FtvReplayDetailsViewModel =
        FtvReplayDetailsViewModel(
            replayFtvId = parameterHolder.get(),
            appZoneProvenance = parameterHolder.get(),
            scope = parameterHolder.get(),
            stateMachine = scope.get(),
            tracker = scope.get(),
            dispatchers = scope.get(),
            actionHandler = scope.get(),
        )
}
