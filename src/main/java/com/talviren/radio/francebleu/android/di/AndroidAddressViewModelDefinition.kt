/*
 * A Koin definition that creates the address view model from the SavedStateHandle held by the
 * scope.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.address.AndroidAddressViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A class, so it must be instantiated before registration; parameters are ignored.
 */
internal class AndroidAddressViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The saved state handle comes from the scope, resolved by its type at creation time.
        return AndroidAddressViewModel(
            savedStateHandle = scope.get(),
        )
    }
}
