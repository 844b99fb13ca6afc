/*
 * Creates the replay list view model, mixing one caller-supplied value with four dependencies
 * resolved from Koin.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.ftvreplays.FtvReplaysViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplaysViewModelDefinition : (Scope, ParametersHolder) -> FtvReplaysViewModel {
    /**
     * The scope constructor argument comes from the parameters, while the state machine, tracker,
     * dispatchers and action handler come from the Koin Scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FtvReplaysViewModel =
        FtvReplaysViewModel(
            scope = parameterHolder.get(),
            stateMachine = scope.get(),
            tracker = scope.get(),
            dispatchers = scope.get(),
            actionHandler = scope.get(),
        )
}
