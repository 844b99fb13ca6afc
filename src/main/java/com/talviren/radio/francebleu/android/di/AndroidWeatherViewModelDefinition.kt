/*
 * Provides the weather screen's view model to Koin. Implementing the definition function type lets
 * an instance be registered as the factory, and the result is returned typed as ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.weather.AndroidWeatherViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: returns a new weather view model per call, ignoring scope and parameters.
 */
class AndroidWeatherViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidWeatherViewModel()
    }
}
