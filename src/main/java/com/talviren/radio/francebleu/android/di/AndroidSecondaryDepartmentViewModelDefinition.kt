/*
 * Koin factory for the secondary department view model. It implements Koin's definition function
 * type so it can be registered directly, and it returns the view model typed only as ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.secondarydepartments.AndroidSecondaryDepartmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that creates a new view model on each call, with no dependencies resolved.
 */
class AndroidSecondaryDepartmentViewModelDefinition :
    Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidSecondaryDepartmentViewModel()
    }
}
