/*
 * Provides the traffic info details view model to Koin. As an implementation of the definition
 * function type, an instance can be registered directly, and it ignores whatever parameters the
 * call passes.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.trafficinfodetails.AndroidTrafficInfoDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: each call returns a new traffic info details view model, reading nothing from
 * the scope.
 */
class AndroidTrafficInfoDetailsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidTrafficInfoDetailsViewModel()
    }
}
