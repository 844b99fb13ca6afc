/*
 * Supplies Koin with a CreateSudokuGameUseCase wired to the SudokuRepository resolved from the
 * requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateSudokuGameUseCaseDefinition : (Scope, ParametersHolder) -> CreateSudokuGameUseCase {
    /**
     * Each call builds a new instance; whether it is shared depends on how this definition is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CreateSudokuGameUseCase(scope.get<SudokuRepository>())
}
