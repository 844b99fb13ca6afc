/*
 * Koin factory for the update screen's view model, typed as Koin's definition function so it can
 * be registered directly. Call-site parameters are ignored and the result is typed ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.update.AndroidUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation creates a fresh update view model without resolving anything from the scope.
 */
class AndroidUpdateViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidUpdateViewModel()
    }
}
