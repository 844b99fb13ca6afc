/*
 * Creates the sudoku play view model from a caller-supplied scope value and four dependencies
 * resolved from Koin.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuPlayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SudokuPlayViewModelDefinition : (Scope, ParametersHolder) -> SudokuPlayViewModel {
    /**
     * Only the scope argument is read from the parameters; the use cases, screen mapper,
     * dispatchers and action handler come from the Koin Scope passed in.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SudokuPlayViewModel =
        SudokuPlayViewModel(
            scope = parameterHolder.get(),
            useCases = scope.get(),
            sudokuGameScreenMapper = scope.get(),
            dispatchers = scope.get(),
            actionHandler = scope.get(),
        )
}
