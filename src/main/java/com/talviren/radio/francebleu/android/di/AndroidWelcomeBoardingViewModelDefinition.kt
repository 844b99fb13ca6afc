/*
 * Provides the welcome onboarding view model to Koin. Being a definition function, an instance can
 * be registered directly as the factory, and it never reads the call parameters.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.onboarding.welcome.AndroidWelcomeBoardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a new welcome onboarding view model on every call, with no dependencies taken from the
 * scope.
 */
class AndroidWelcomeBoardingViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidWelcomeBoardingViewModel()
    }
}
