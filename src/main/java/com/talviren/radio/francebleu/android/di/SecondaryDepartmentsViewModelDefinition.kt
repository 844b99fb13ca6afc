/*
 * Creates the secondary departments view model for Koin. The caller passes only the value for
 * scope, while the use cases, the alert dialog mapper, the screen mapper, navigator, action
 * handler, timberProvider and dispatchers are resolved from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecondaryDepartmentsViewModelDefinition : (Scope, ParametersHolder) -> SecondaryDepartmentsViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SecondaryDepartmentsViewModel(
        scope = parameters.get(),
        useCases = scope.get(),
        iciAlertDialogPropertyMapper = scope.get(),
        secondaryDepartmentsScreenMapper = scope.get(),
        mainNavigator = scope.get(),
        actionHandler = scope.get(),
        timberProvider = scope.get(),
        dispatchers = scope.get(),
    )
}
