/*
 * Creates the programs view model for Koin. The caller passes only the value for scope, and the
 * use cases, mapper, action handler, player state provider and dispatchers are resolved from the
 * Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.programs.ProgramsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgramsViewModelDefinition : (Scope, ParametersHolder) -> ProgramsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProgramsViewModel(
        scope = parameters.get(),
        useCases = scope.get(),
        programsScreenMapper = scope.get(),
        actionHandler = scope.get(),
        playerStateProvider = scope.get(),
        dispatchers = scope.get()
    )
}
