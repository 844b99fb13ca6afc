/*
 * Supplies Koin with a ClearSudokuCaseUseCase, built from the SudokuRepository that the calling
 * scope resolves.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.ClearSudokuCaseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [ClearSudokuCaseUseCase].
 */
internal object ClearSudokuCaseUseCaseDefinition : (Scope, ParametersHolder) -> ClearSudokuCaseUseCase {
    /**
     * The ParametersHolder is ignored. Koin's get throws if no SudokuRepository definition can be
     * reached from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearSudokuCaseUseCase =
        ClearSudokuCaseUseCase(scope.get<SudokuRepository>())
}
