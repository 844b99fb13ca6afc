/*
 * Supplies Koin with a RemoveSudokuGameUseCase built on the scope's SudokuRepository, as the
 * create and current sudoku definitions do.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.RemoveSudokuGameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveSudokuGameUseCaseDefinition : (Scope, ParametersHolder) -> RemoveSudokuGameUseCase {
    /**
     * Fails at resolution time if no SudokuRepository is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RemoveSudokuGameUseCase(scope.get<SudokuRepository>())
}
