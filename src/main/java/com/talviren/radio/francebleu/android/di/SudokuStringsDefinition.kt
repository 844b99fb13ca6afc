/*
 * Builds the sudoku strings for Koin by resolving ResourcesProvider from the scope and wrapping it
 * in SudokuResourcesImpl, typed as StringResources.SudokuStrings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.common.resource.ResourcesProvider
import com.talviren.radio.francebleu.android.common.resource.SudokuResourcesImpl
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SudokuStringsDefinition : Function2<Scope, ParametersHolder, StringResources.SudokuStrings> {
    /**
     * The ParametersHolder is unused, and scope.get throws when no ResourcesProvider can be
     * resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResources.SudokuStrings {
        return SudokuResourcesImpl(
            resourcesProvider = scope.get<ResourcesProvider>(),
        )
    }
}
