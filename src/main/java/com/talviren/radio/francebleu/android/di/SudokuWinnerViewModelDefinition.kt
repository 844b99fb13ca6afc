package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As on the play screen, only viewModelScope is caller-supplied. The rest, including the
 * difficulty mapper, must be registered in the scope.
 */
internal object SudokuWinnerViewModelDefinition :
    (Scope, ParametersHolder) -> SudokuWinnerViewModel {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SudokuWinnerViewModel =
        SudokuWinnerViewModel(
            viewModelScope = parameterHolder.get(),
            useCases = scope.get(),
            mapper = scope.get(),
            sudokuDifficultyMapper = scope.get(),
            actionHandler = scope.get(),
            dispatcherProvider = scope.get(),
        )
}
