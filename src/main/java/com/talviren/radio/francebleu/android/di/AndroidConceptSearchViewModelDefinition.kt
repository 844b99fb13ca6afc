/*
 * A Koin definition function that creates the concept search view model whenever Koin invokes it.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.screen.conceptssearch.AndroidConceptSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new concept search view model each call; no scope lookups or parameters are used.
 */
class AndroidConceptSearchViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * No lookups, so a missing scope binding can never make this fail.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        return AndroidConceptSearchViewModel()
    }
}
