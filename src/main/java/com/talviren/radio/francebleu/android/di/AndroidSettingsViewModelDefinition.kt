/*
 * Koin factory for the settings screen's view model. It implements the definition function type so
 * that an instance can be registered directly, and its result is typed as ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.settings.AndroidSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: a new settings view model per call, independent of scope and parameters.
 */
class AndroidSettingsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidSettingsViewModel()
    }
}
