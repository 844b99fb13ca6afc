/*
 * Koin factory for the news view model: each call builds a new AndroidNewsViewModel around a
 * SavedStateHandle taken from the scope, and values passed through the parameters holder are never
 * read.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.news.AndroidNewsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidNewsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // SavedStateHandle is resolved by type from the scope; a missing binding fails creation
        // here.
        return AndroidNewsViewModel(
            savedStateHandle = scope.get(),
        )
    }
}
