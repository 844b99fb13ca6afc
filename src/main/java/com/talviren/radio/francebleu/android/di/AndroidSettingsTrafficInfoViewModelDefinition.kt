/*
 * Koin factory for the traffic info settings view model: each invoke returns a new
 * AndroidSettingsTrafficInfoViewModel typed as ViewModel and reads neither the scope nor the call
 * parameters.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.settingstrafficinfo.AndroidSettingsTrafficInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidSettingsTrafficInfoViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Constructed with no dependencies, so this factory requires no bindings in the scope.
        return AndroidSettingsTrafficInfoViewModel()
    }
}
