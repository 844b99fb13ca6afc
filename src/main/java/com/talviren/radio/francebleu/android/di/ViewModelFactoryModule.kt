/*
 * Declares a Koin module that registers the two sudoku view-model factories as singletons, so each
 * is built once and shared.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.screen.sudoku.game.SudokuGameViewModel
import com.talviren.radio.francebleu.android.screen.sudoku.winner.SudokuWinnerViewModel
import org.koin.dsl.module

val viewModelFactoryModule = module {
    single {
        SudokuWinnerViewModel
            .SudokuWinnerViewModelFactory()
    }
    single {
        // Koin resolves both arguments by type from other definitions when this single is first
        // requested.
        SudokuGameViewModel.SudokuGameViewModelFactory(
            get(),
            get()
        )
    }
}
