/*
 * Creates the replay-details tracker from two scope bindings, the dispatchers and the
 * screen-tracking use case. The call's parameters are ignored, so callers need not pass any.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDetailsTrackerFactory : (Scope, ParametersHolder) -> FtvReplayDetailsTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FtvReplayDetailsTracker = FtvReplayDetailsTracker(
        dispatchers = scope.get(),
        trackScreenUseCase = scope.get(),
    )
}
