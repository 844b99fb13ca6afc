/*
 * Koin factory for the municipality screen's view model. The class implements Koin's definition
 * function type, so an instance can be registered as the factory, and its parameters argument is
 * unused.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.municipality.AndroidMunicipalityViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidMunicipalityViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // No arguments are taken from the scope; invoke returns a new instance on each call.
        return AndroidMunicipalityViewModel()
    }
}
