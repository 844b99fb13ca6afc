/*
 * A singleton Koin definition that creates the onboarding department search view model and hands
 * it the SavedStateHandle from the scope.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.onboarding.departments.search.AndroidBoardingSearchDepartmentViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * An object with no fields, so every invoke is independent of earlier calls.
 */
object AndroidBoardingSearchDepartmentViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The SavedStateHandle is resolved from the Koin scope, not from parameters; get throws if
        // no handle can be provided.
        return AndroidBoardingSearchDepartmentViewModel(
            scope.get<SavedStateHandle>()
        )
    }
}
