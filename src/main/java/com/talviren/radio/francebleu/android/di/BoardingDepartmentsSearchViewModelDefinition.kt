/*
 * Builds the boarding department search view model as a Koin definition. The caller supplies
 * values for fromSecondary and scope when requesting it, and every other dependency is fetched
 * from the Koin scope the definition runs in.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch.BoardingDepartmentsSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the function type lets this object be passed wherever Koin expects a definition
 * lambda.
 */
internal object BoardingDepartmentsSearchViewModelDefinition :
    (Scope, ParametersHolder) -> BoardingDepartmentsSearchViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BoardingDepartmentsSearchViewModel =
        BoardingDepartmentsSearchViewModel(
            fromSecondary = parameters.get(),
            scope = parameters.get(),
            departmentSearchUseCase = scope.get(),
            departmentSelectionUseCase = scope.get(),
            departmentStationSelectionUseCase = scope.get(),
            setStationUseCase = scope.get(),
            mainNavigator = scope.get(),
            trackScreenUseCase = scope.get(),
            boardingDepartmentsSearchScreenMapper = scope.get(),
            actionHandler = scope.get(),
            dispatcherProvider = scope.get()
        )
}
