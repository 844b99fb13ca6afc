/*
 * Returns a new replays-list state machine on each call without reading the scope or the
 * parameters, so no other binding has to exist.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysStateMachine

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysStateMachineFactory : (Scope, ParametersHolder) -> FtvReplaysStateMachine {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FtvReplaysStateMachine = FtvReplaysStateMachine()
}
