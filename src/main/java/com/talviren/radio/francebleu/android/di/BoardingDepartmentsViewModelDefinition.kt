/*
 * Creates the boarding departments view model for Koin. fromSecondary and scope come from the
 * creation parameters, while the use cases, mapper, navigator, action handler and dispatcher
 * provider are resolved from the surrounding Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.boardingdepartments.BoardingDepartmentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BoardingDepartmentsViewModelDefinition :
    (Scope, ParametersHolder) -> BoardingDepartmentsViewModel {
    /**
     * If the caller omits a parameter or a dependency has no registered definition, Koin fails
     * when this view model is requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BoardingDepartmentsViewModel(
            fromSecondary = parameters.get(),
            scope = parameters.get(),
            departmentSearchUseCase = scope.get(),
            departmentSelectionUseCase = scope.get(),
            departmentStationSelectionUseCase = scope.get(),
            trackScreenUseCase = scope.get(),
            setStationUseCase = scope.get(),
            boardingDepartmentsScreenMapper = scope.get(),
            dispatcherProvider = scope.get(),
            actionHandler = scope.get(),
            mainNavigator = scope.get()
        )
}
