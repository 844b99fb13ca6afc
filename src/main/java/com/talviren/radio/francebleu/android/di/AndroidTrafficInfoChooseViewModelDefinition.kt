/*
 * Koin factory for the traffic info choice view model. Each invoke resolves a SavedStateHandle
 * from the scope, so creation fails without that binding, and the parameters holder is never read.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.trafficinfochoose.AndroidTrafficInfoChooseViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidTrafficInfoChooseViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each invoke returns a new view model; its saved state handle is resolved from the given
        // scope.
        return AndroidTrafficInfoChooseViewModel(
            savedStateHandle = scope.get(),
        )
    }
}
