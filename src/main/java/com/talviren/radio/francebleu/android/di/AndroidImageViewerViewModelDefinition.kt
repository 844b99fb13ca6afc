/*
 * Koin factory for the image viewer's view model. It resolves the Application and a
 * SavedStateHandle from the scope on each call and ignores the parameters, so creation fails if
 * either binding is missing.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.imageviewer.AndroidImageViewerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AndroidImageViewerViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Named arguments let this order differ from the constructor's parameter order; each is
        // resolved by its type.
        return AndroidImageViewerViewModel(
            application = scope.get(),
            savedStateHandle = scope.get(),
        )
    }
}
