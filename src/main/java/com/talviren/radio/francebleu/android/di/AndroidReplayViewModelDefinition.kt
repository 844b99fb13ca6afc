/*
 * Koin factory for AndroidReplayViewModel, typed as Koin's definition function so that an instance
 * can go straight into a factory declaration. The returned value is widened to ViewModel.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.replay.AndroidReplayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: every invocation returns a new instance, taking no scope dependencies or
 * parameters.
 */
class AndroidReplayViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidReplayViewModel()
    }
}
