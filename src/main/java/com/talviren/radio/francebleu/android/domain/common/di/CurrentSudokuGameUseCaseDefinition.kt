/*
 * Builds a CurrentSudokuGameUseCase from the scope's SudokuRepository, the same binding the create
 * and remove sudoku definitions resolve, so all of them work on whatever instance that binding
 * yields.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of the current sudoku use case to be injected.
 */
internal object CurrentSudokuGameUseCaseDefinition : (Scope, ParametersHolder) -> CurrentSudokuGameUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CurrentSudokuGameUseCase(scope.get<SudokuRepository>())
}
