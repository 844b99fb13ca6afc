/*
 * A Koin definition function that builds the accessibility view model whenever Koin invokes it.
 */
package com.talviren.radio.francebleu.android.di

import androidx.lifecycle.ViewModel

import com.talviren.radio.francebleu.android.screen.accessibility.AndroidAccessibilityViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model factory; scope and parameters go unused because AndroidAccessibilityViewModel
 * takes no arguments.
 */
object AndroidAccessibilityViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewModel {
        // No dependencies, so creation cannot fail on a missing binding.
        return AndroidAccessibilityViewModel()
    }
}
