/*
 * Builds a SudokuDifficultyMapper whose only dependency is the sudoku strings from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.SudokuDifficultyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SudokuDifficultyMapperDefinition : Function2<Scope, ParametersHolder, SudokuDifficultyMapper> {
    /**
     * The lookup asks for the nested StringResources.SudokuStrings type, so a binding registered
     * under that exact type must exist.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SudokuDifficultyMapper(
            scope.get<StringResources.SudokuStrings>(),
        )
}
