/*
 * A Koin definition that builds the onboarding stations view model from the scope's
 * SavedStateHandle.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.stations.AndroidBoardingStationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed at injection are ignored; only the scope supplies the dependency.
 */
class AndroidBoardingStationsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Requires a SavedStateHandle resolvable from the scope; get throws when none is
        // available, so creation fails.
        return AndroidBoardingStationsViewModel(scope.get<SavedStateHandle>())
    }
}
