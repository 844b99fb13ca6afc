/*
 * A Koin definition that builds the antenna view model without dependencies.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.antenna.AndroidAntennaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation returns a fresh antenna view model; nothing is read from scope or parameters.
 */
class AndroidAntennaViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Injection-time parameters are ignored, so passing any has no effect.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidAntennaViewModel()
    }
}
