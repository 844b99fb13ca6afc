/*
 * Koin factory that builds MainViewModel by resolving each of its six constructor dependencies
 * from the given scope by inferred type.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.main.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Call-site parameters are ignored, and any dependency without a binding makes scope.get throw
     * rather than yield null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return MainViewModel(
            application = scope.get(),
            mainUseCases = scope.get(),
            navigator = scope.get(),
            playerStrings = scope.get(),
            playerStateProvider = scope.get(),
            dispatcherProvider = scope.get(),
        )
    }
}
