/*
 * Provides a HasVictorySudokuUseCase constructed with the SudokuRepository from the calling Koin
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.HasVictorySudokuUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HasVictorySudokuUseCaseFactory : (Scope, ParametersHolder) -> HasVictorySudokuUseCase {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): HasVictorySudokuUseCase {
        // The three sudoku factories here all ask the scope for SudokuRepository, so each use case
        // they build works through that definition.
        return HasVictorySudokuUseCase(scope.get<SudokuRepository>())
    }
}
