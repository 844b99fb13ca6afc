/*
 * Supplies SudokuLobbyViewModel.UseCases with screen tracking and with the use cases that create a
 * sudoku game and read the current one. All three are taken from the given Koin Scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CreateSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.present.screen.sudokulobby.SudokuLobbyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CurrentSudokuGameUseCase is also requested by the play and winner lambdas in this package.
 */
@Suppress("MaxLineLength", "ClassOrdering")
internal val SudokuLobbyViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    SudokuLobbyViewModel.UseCases(
        scope.get<TrackScreenUseCase>(),
        scope.get<CreateSudokuGameUseCase>(),
        scope.get<CurrentSudokuGameUseCase>(),
    )
}
