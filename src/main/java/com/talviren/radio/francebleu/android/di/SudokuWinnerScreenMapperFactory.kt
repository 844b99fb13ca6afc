/*
 * Produces a SudokuWinnerScreenMapper for Koin, resolving nine dependencies, including the sudoku
 * difficulty mapper and sudoku strings, from the invoking scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SudokuWinnerScreenMapperFactory :
    Function2<Scope, ParametersHolder, SudokuWinnerScreenMapper> {

    /**
     * Every scope.get() is resolved by the parameter's declared type, so each of these nine types
     * needs a registered definition before this factory runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SudokuWinnerScreenMapper(
        iciScaffoldPropertyMapper = scope.get(),
        iciTopAppBarPropertyMapper = scope.get(),
        iciNavigationBarPropertyMapper = scope.get(),
        lazyVerticalGridPropertyMapper = scope.get(),
        iciTopAppBarButtonPropertyMapper = scope.get(),
        sudokuDifficultyMapper = scope.get(),
        sudokuStrings = scope.get(),
        integerResources = scope.get(),
        drawableResources = scope.get(),
    )
}
