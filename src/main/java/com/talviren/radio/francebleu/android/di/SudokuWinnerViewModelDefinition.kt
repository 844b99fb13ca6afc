/*
 * Creates the sudoku winner view model from a caller-supplied scope value and five dependencies
 * resolved from Koin.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SudokuWinnerViewModelDefinition :
    (Scope, ParametersHolder) -> SudokuWinnerViewModel {
    /**
     * The scope argument is read from the parameters, while the use cases, screen and difficulty
     * mappers, action handler and dispatchers come from the Koin Scope.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SudokuWinnerViewModel =
        SudokuWinnerViewModel(
            scope = parameterHolder.get(),
            useCases = scope.get(),
            sudokuWinnerScreenMapper = scope.get(),
            sudokuDifficultyMapper = scope.get(),
            actionHandler = scope.get(),
            dispatchers = scope.get(),
        )
}
