/*
 * Koin factory for the folder screen's view model: invoke resolves a SavedStateHandle from the
 * given scope and hands it to a new AndroidFolderViewModel, ignoring the call parameters.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.folder.AndroidFolderViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition function type, so an instance can be registered directly as the
 * factory.
 */
internal class AndroidFolderViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return AndroidFolderViewModel(
            savedStateHandle = scope.get(),
        )
    }
}
