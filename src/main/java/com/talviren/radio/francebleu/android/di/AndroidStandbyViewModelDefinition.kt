/*
 * Koin factory for the standby screen's view model. The class is Koin's definition function type,
 * so an instance can be registered as the factory, and it ignores the parameters.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.standby.AndroidStandbyViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidStandbyViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Builds the view model with no scope lookups, so it needs no bindings.
        return AndroidStandbyViewModel()
    }
}
