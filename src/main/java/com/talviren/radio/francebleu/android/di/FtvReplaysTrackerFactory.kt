/*
 * Creates the replays-list tracker from the dispatchers and the screen-tracking use case in the
 * scope, and ignores the parameters. It wires the same two dependencies as the replay-details
 * tracker factory.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysTrackerFactory : (Scope, ParametersHolder) -> FtvReplaysTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FtvReplaysTracker = FtvReplaysTracker(
        dispatchers = scope.get(),
        trackScreenUseCase = scope.get(),
    )
}
