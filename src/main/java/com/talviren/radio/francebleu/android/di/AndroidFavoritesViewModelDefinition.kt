/*
 * A Koin definition function that builds the favourites view model whenever Koin invokes it.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.favorites.AndroidFavoritesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope, so every invoke returns a fresh view model with no arguments.
 */
internal class AndroidFavoritesViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Parameters and scope are ignored, so injection-time values change nothing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return AndroidFavoritesViewModel()
    }
}
