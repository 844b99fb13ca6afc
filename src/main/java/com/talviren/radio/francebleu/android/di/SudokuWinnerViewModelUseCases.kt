/*
 * Builds SudokuWinnerViewModel.UseCases from three Koin-resolved use cases: reading the current
 * sudoku game, removing a sudoku game, and tracking an analytics event.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackEventUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.CurrentSudokuGameUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.RemoveSudokuGameUseCase
import com.talviren.radio.francebleu.android.present.screen.sudokuwinner.SudokuWinnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is discarded, so every invocation resolves the same three types from the
 * scope, in constructor order.
 */
@Suppress("MaxLineLength", "ClassOrdering")
internal val SudokuWinnerViewModelUseCases = { scope: Scope, _: ParametersHolder ->
    SudokuWinnerViewModel.UseCases(
        scope.get<CurrentSudokuGameUseCase>(),
        scope.get<RemoveSudokuGameUseCase>(),
        scope.get<TrackEventUseCase>(),
    )
}
