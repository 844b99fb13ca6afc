/*
 * Koin factory for the home view model: invoke pulls a SavedStateHandle and the Application from
 * the scope and builds a new AndroidHomeViewModel on every call, without reading the parameters.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.home.AndroidHomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidHomeViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each argument is resolved by its parameter type, so the application and the handle both
        // need bindings in scope.
        return AndroidHomeViewModel(
            savedStateHandle = scope.get(),
            application = scope.get(),
        )
    }
}
