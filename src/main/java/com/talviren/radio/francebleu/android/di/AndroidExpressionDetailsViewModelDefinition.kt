/*
 * A Koin definition that creates the expression details view model from the scope's
 * SavedStateHandle.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.expressiondetails.AndroidExpressionDetailsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The SavedStateHandle is looked up by type in the scope; without a binding, creation fails at
 * resolution.
 */
internal class AndroidExpressionDetailsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The argument is named, and the handle's type is inferred from the constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return AndroidExpressionDetailsViewModel(
            savedStateHandle = scope.get(),
        )
    }
}
