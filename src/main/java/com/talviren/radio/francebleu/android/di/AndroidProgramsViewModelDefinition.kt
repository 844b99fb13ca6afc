/*
 * Builds the programs view model for Koin. Because the class implements the definition function
 * type, an instance can be registered directly, and the result is returned typed as ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.programs.AndroidProgramsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: each call builds a fresh view model, reading nothing from the scope or
 * parameters.
 */
class AndroidProgramsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidProgramsViewModel()
    }
}
