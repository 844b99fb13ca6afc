/*
 * Creates the replay list user event handler from a caller-supplied event handler plus the replays
 * use case and main navigator resolved from Koin.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysUserEventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysUserEventHandlerDefinition :
    (Scope, ParametersHolder) -> FtvReplaysUserEventHandler {
    /**
     * The event handler is the only value read from the parameters, so resolving this definition
     * without passing it cannot succeed.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): FtvReplaysUserEventHandler =
        FtvReplaysUserEventHandler(
            eventHandler = parameterHolder.get(),
            getFtvReplaysUseCase = scope.get(),
            mainNavigator = scope.get(),
        )
}
