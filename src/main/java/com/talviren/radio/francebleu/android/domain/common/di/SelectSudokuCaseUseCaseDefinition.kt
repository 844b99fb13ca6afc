/*
 * Supplies Koin with a SelectSudokuCaseUseCase built on the SudokuRepository resolved from the
 * invoking scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.sudoku.usecase.SelectSudokuCaseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition of [SelectSudokuCaseUseCase].
 */
internal object SelectSudokuCaseUseCaseDefinition : (Scope, ParametersHolder) -> SelectSudokuCaseUseCase {
    /**
     * The ParametersHolder is unused. If no SudokuRepository definition is reachable from this
     * scope, Koin's get throws and nothing is constructed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectSudokuCaseUseCase =
        SelectSudokuCaseUseCase(scope.get<SudokuRepository>())
}
