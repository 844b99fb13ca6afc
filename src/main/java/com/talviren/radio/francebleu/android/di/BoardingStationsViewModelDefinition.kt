/*
 * Creates the boarding stations view model for Koin. departmentCode, fromSecondary and scope are
 * taken from the creation parameters, while a single useCases value plus the mapper, navigator,
 * action handler and dispatcher provider come from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.boardingstations.BoardingStationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BoardingStationsViewModelDefinition :
    (Scope, ParametersHolder) -> BoardingStationsViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = BoardingStationsViewModel(
        departmentCode = parameters.get(),
        fromSecondary = parameters.get(),
        scope = parameters.get(),
        useCases = scope.get(),
        boardingStationsScreenMapper = scope.get(),
        mainNavigator = scope.get(),
        actionHandler = scope.get(),
        dispatcherProvider = scope.get()
    )
}
