/*
 * Koin factory for the web radio detail view model: invoke resolves a SavedStateHandle through an
 * explicit type argument and passes it positionally to a new AndroidWebRadioDetailViewModel,
 * ignoring the call parameters.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.webradiodetail.AndroidWebRadioDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AndroidWebRadioDetailViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // The scope must supply a SavedStateHandle here; Koin's get throws if none can be
        // resolved.
        return AndroidWebRadioDetailViewModel(scope.get<SavedStateHandle>())
    }
}
