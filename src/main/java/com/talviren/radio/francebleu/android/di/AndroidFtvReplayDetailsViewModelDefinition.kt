/*
 * Koin factory for AndroidFtvReplayDetailsViewModel. The parameters argument is never read, so
 * values passed at the call site have no effect on the instance built.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.AndroidFtvReplayDetailsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: each invoke builds a new view model with its SavedStateHandle resolved from the
 * scope.
 */
internal class AndroidFtvReplayDetailsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Creation fails here if the scope has no SavedStateHandle binding.
        return AndroidFtvReplayDetailsViewModel(
            savedStateHandle = scope.get(),
        )
    }
}
