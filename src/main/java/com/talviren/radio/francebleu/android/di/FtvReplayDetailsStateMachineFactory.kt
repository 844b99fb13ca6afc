/*
 * Returns a new replay-details state machine each time Koin calls it; it reads neither the scope
 * nor the parameters, so it needs no other bindings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsStateMachine

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDetailsStateMachineFactory : (Scope, ParametersHolder) -> FtvReplayDetailsStateMachine {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FtvReplayDetailsStateMachine = FtvReplayDetailsStateMachine()
}
