/*
 * Assembles the replay-details user event handler. The event handler comes from the parameters
 * given at request time, while the details use case and the main navigator are resolved from the
 * scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplaydetails.FtvReplayDetailsUserEventHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDetailsUserEventHandlerFactory : (Scope, ParametersHolder) -> FtvReplayDetailsUserEventHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FtvReplayDetailsUserEventHandler = FtvReplayDetailsUserEventHandler(
        eventHandler = parameters.get(),
        getFtvReplayDetailsUseCase = scope.get(),
        mainNavigator = scope.get(),
    )
}
