/*
 * Provides the stations view model to Koin through its definition function type, so an instance
 * can be registered directly as the factory. The instance is returned typed as ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.stations.AndroidStationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new stations view model per call; scope and call-site parameters are ignored.
 */
class AndroidStationsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidStationsViewModel()
    }
}
