/*
 * Wires SudokuPlayViewModel.UseCases with nine use cases from a Koin Scope. They read the current
 * game, act on a sudoku case (invert, toggle a number, clear, select), toggle check mode, test for
 * victory, resolve the grid, and read the debug build configuration. Unlike the lobby and winner
 * lambdas, it requests no analytics use case. The ParametersHolder is ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.appconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ClearSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.HasVictorySudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.InvertSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ResolveSudokuUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SelectSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleNumberSudokuCaseUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ToggleSudokuCheckModeUseCase
import com.talviren.radio.francebleu.android.present.screen.sudokuplay.SudokuPlayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Several of these types share the Sudoku...Case naming, and their order must still follow the
 * constructor's parameter positions. Any type missing from the scope makes get throw when the
 * lambda runs.
 */
@Suppress("MaxLineLength", "ClassOrdering")
internal val SudokuPlayViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    SudokuPlayViewModel.UseCases(
        scope.get<CurrentSudokuGameUseCase>(),
        scope.get<InvertSudokuCaseUseCase>(),
        scope.get<ToggleSudokuCheckModeUseCase>(),
        scope.get<ToggleNumberSudokuCaseUseCase>(),
        scope.get<ClearSudokuCaseUseCase>(),
        scope.get<HasVictorySudokuUseCase>(),
        scope.get<SelectSudokuCaseUseCase>(),
        scope.get<ResolveSudokuUseCase>(),
        scope.get<DebugAppBuildConfigUseCase>(),
    )
}
